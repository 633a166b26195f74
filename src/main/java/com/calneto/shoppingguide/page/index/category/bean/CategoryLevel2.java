/*
 * One row of the category screen's right-hand list. item_type picks whether the row is a title, a
 * banner or a sub-category, and the fields are set through setters.
 */
package com.calneto.shoppingguide.page.index.category.bean;

/**
 * 右侧一项 -- item_type 4 标题，2 banner，1 二级分类
 */
public class CategoryLevel2 {
    private int parentPosition;
    private int c_id;
    private int item_type;
    private String title;
    private String pic;
    /**
     * jump_type and jump_value form a pair, like the fields of the same names in
     * ResponseCategoryPro.
     */
    private int jump_type;
    private String jump_value;

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
