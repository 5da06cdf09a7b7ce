/*
 * Plain holder for a category id and name, read only through getters and used by the news item
 * lists.
 */
package com.telsaria.newsandroidapp.model;

public class Category {

    private String cat_id;
    private String category_name;

    public String getCat_id() {
        return cat_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
