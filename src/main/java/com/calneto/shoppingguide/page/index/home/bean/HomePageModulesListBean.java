/*
 * Describes one home-page module by pairing its name and type strings with a settings bean and a
 * list of data items.
 */
package com.calneto.shoppingguide.page.index.home.bean;

import java.util.List;

public class HomePageModulesListBean {

    private String module_name;
    private String module_type;
    /**
     * module_info and module_data start null until their setters run.
     */
    private HomePageModulesInfoBean module_info;
    private List<HomePageModulesDataBean> module_data;

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}
