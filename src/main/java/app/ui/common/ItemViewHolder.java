/*
 * Base RecyclerView holder that makes its whole item view clickable through ActionClickListener
 * kind 0, which reports the holder's e() value to listener when one is set.
 */
package app.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder<T> extends RecyclerView.b0_2 {

    public ItemViewHolder( View itemView ) {
        super( itemView );
        itemView.setOnClickListener(new ActionClickListener(this));
    }

    public abstract <X extends T> void bind( X item );

    public String formatString( int resId, Object... formatArgs ) {
        // Yields an empty string when a has no context.
        return  this.a.getContext() != null
                ? this.a.getContext().getString( resId, formatArgs ) : "";
    }

    public OnPositionClickListener listener;

    public interface OnPositionClickListener {
        void onPositionClick( int position );
    }
}
