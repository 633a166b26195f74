/*
 * Lists the tabs by position, giving each one's count, badge, item, weight and item type.
 */
package com.calneto.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface VerticalTabAdapter {
    int getCount();

    TabInfo.TabBadge getBadge(int position);

    TabInfo.TabItem getTabItem(int position);

    int getTabWeight(int position);

    int getItemType(int position);
}
