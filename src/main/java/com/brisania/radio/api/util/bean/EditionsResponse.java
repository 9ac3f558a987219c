package com.brisania.radio.api.util.bean;

import com.brisania.radio.api.domain.Edition;

import java.util.List;

/**
 * The answer to AppService's GetEditions call: {"data": [...]}.
 */
public class EditionsResponse {

    private List<Edition> data;

    public List<Edition> getData() {
        return data;
    }
}
