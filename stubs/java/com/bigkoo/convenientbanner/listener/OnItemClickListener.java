// Stand-in for the ConvenientBanner library's item-click listener (only implemented by the app).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
