/*
 * Value types for VerticalTabAdapter: TabItem carries a tab title, and TabBadge has no members.
 */
package com.calneto.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * 标签内容 -- 标题；角标未用
 */
public class TabInfo {

    public static class TabItem {
        private final String title;

        public TabItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TabBadge {
    }
}
