package com.brisania.radio.api.util.bean;

import com.brisania.radio.api.domain.Category;

import java.util.List;

/**
 * The answer to AppService's GetCategories call: {"data": [...]}.
 */
public class CategoryResponse {

    private List<Category> data;

    public List<Category> getData() {
        return data;
    }
}
