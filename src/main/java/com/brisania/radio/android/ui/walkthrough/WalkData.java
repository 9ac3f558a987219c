/*
 * Serializable description of one walkthrough page: a colour and three resource ids, with Lombok
 * getters, setters, toString, equals, hashCode and a builder. Being Serializable lets FragmentWalk
 * keep it in saved state.
 */
package com.brisania.radio.android.ui.walkthrough;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.io.Serializable;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@Builder
public class WalkData implements Serializable {
    /**
     * color is a packed ARGB colour value, while icon, text and title are resource ids that must
     * be resolved against the app's resources.
     */
    @ColorInt
    private int color;
    @DrawableRes
    private int icon;
    @StringRes
    private int text;
    @StringRes
    private int title;

    public WalkData(
            @ColorInt int color,
            @DrawableRes int icon,
            @StringRes int text,
            @StringRes int title
    ) {
        this.color = color;
        this.icon = icon;
        this.text = text;
        this.title = title;
    }

}
