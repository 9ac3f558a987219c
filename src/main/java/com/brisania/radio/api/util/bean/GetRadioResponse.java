package com.brisania.radio.api.util.bean;

import com.brisania.radio.api.domain.Radio;

import java.util.List;

/**
 * The answer to AppService's GetRadiosByType and EditionRadios calls: {"data": [...]}.
 */
public class GetRadioResponse {

    private List<Radio> data;

    public List<Radio> getData() {
        return data;
    }
}
