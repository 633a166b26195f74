/*
 * The home/agg-class reply, read by Gson directly rather than through BaseResponse. It holds a
 * status and a list of first-level categories, each with a banner, a jump pair and its
 * sub-classes. ApiService rejects any reply whose status is not 0 before binding, so an instance
 * it delivers holds status 0.
 */
package com.calneto.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * 超级分类应答(home/agg-class) -- 一级分类及其 banner、二级分类
 */
public class ResponseCategoryPro {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cid;
        private String name;
        private int jump_type;
        private String jump_value;
        private String banner;
        /**
         * sub_class is null when the key is absent from the JSON, because Gson leaves missing
         * fields unset.
         */
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public String getBanner() {
            return banner;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        /**
         * One sub-category entry with its name, icon and jump pair.
         */
        public static class SubClassBean {
            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
