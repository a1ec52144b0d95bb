/*
 * Shows the same navigation rows as NavigationTabAdapter but marks one entry as selected and
 * exposes the tip view as a click target. Both the title and the tip are tagged with the item's
 * id, and the tip carries the caller's listener, so a handler can find the entry from the clicked
 * view. selectedId is a public field that is compared on each bind.
 */
package com.velrerel.laohu.adapter.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.community.NavigationInfo;

import java.util.List;

public class SelectableNavigationAdapter extends BaseAdapter {
    private Context context;
    private View.OnClickListener clickListener;
    private List items;
    public String selectedId;

    public SelectableNavigationAdapter(Context context, List items, String id, View.OnClickListener listener) {
        this.context = context;
        this.selectedId = id;
        this.items = items;
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout relativeLayout;
        if (convertView == null) {
            relativeLayout = (RelativeLayout) View.inflate(context, R.layout.navigation_edit_item, null);
        } else {
            relativeLayout = (RelativeLayout) convertView;
        }

        TextView title = (TextView) relativeLayout.findViewById(R.id.title);
        View separateLineView = relativeLayout.findViewById(R.id.tip);
        title.setText(((NavigationInfo) items.get(position)).getTitle());
        title.setTag(((NavigationInfo) items.get(position)).getId());
        // Visibility is set back to visible first because rows are recycled, and the check below
        // may have hidden the tip for an earlier item.
        separateLineView.setVisibility(View.VISIBLE);
        separateLineView.setTag(((NavigationInfo) items.get(position)).getId());
        separateLineView.setOnClickListener(clickListener);

        // An entry whose title contains any of these three words keeps the tip hidden, and a
        // hidden tip takes no clicks.
        if (((NavigationInfo) items.get(position)).getTitle().contains("新闻") ||
                (((NavigationInfo) items.get(position)).getTitle()).contains("活动") ||
                (((NavigationInfo) items.get(position)).getTitle().contains("论坛"))) {
            separateLineView.setVisibility(View.INVISIBLE);
        }

        // Both branches are needed so a recycled row does not keep an earlier selection; a null
        // selectedId selects nothing.
        if (((NavigationInfo) items.get(position)).getId().equals(selectedId)) {
            title.setSelected(true);
        } else {
            title.setSelected(false);
        }

        return relativeLayout;
    }
}
