/*
 * Serializable description of one walkthrough page; Lombok generates accessors, equals, hashCode,
 * toString and an all-args constructor.
 */
package app.ui;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class WalkData implements Serializable {

    public int color;
    public int icon;
    public int text;
    public int title;
}
