/*
 * Models one category with its subcategories: a success flag and a single Data record, not a list,
 * holding the category id, name and a list of Subcategory entries, each with an id, a name and an
 * image. There is no Meta, so this response is not paged.
 */
package com.telsaria.newsandroidapp.model;

import java.util.List;

public class SubcategoryResponse {

    public class Subcategory {

        private String subcat_id;
        private String subcategory_name;
        private String subcategory_image;

        public String getSubcat_id() {
            return subcat_id;
        }

        public String getSubcategory_name() {
            return subcategory_name;
        }

        public String getSubcategory_image() {
            return subcategory_image;
        }
    }

    public class Data {

        private String cat_id;
        private String category_name;
        /**
         * Null when the key is absent, which is distinct from an empty subcategory list.
         */
        private List<Subcategory> subcategories = null;

        public String getCat_id() {
            return cat_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public List<Subcategory> getSubcategories() {
            return subcategories;
        }
    }

    private Boolean success;
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
