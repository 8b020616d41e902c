/*
 * RecyclerView adapter that inflates row_layout for each menu string and puts the string in the
 * row's text view. A tap on the text opens Webview_Activity with the whole list and the tapped
 * row's adapter position. That position then indexes AppData's "files" array, so menus and files
 * must be in the same order.
 */
package com.pritetia.blogandmoney;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter {
private Context context;
/**
 * The empty list is replaced in the constructor by the caller's own list object.
 */
private ArrayList<String> items = new ArrayList<>();

public MenuAdapter(Context context, ArrayList<String> items) {
    this.context = context;
    this.items = items;
}

@Override
public int getItemCount() {
    return items.size();
}

public ItemViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.row_layout, parent, false);
    return new MenuAdapter.ItemViewHolder(view);
}

@Override
public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
    bindItem((MenuAdapter.ItemViewHolder) viewHolder, position);

}

public void bindItem(ItemViewHolder viewHolder, int position) {

    viewHolder.title.setText(items.get(position));
}

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView title;

    public ItemViewHolder(final View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.img1);



        title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), Webview_Activity.class);
                    intent.putExtra("images", items);
                    // The position is read at tap time; it is -1 (NO_POSITION) if the row is no
                    // longer in the adapter.
                    intent.putExtra("POS", getAdapterPosition());
                    // NEW_TASK is needed because MainActivity passes the application context, and
                    // an activity started from a context that is not an activity requires it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

            }
        });
    }

    @Override
    public void onClick(View view) {

    }

}

@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
}


}
