/*
 * Feeds a list of date strings to an AdapterView, one row per date, and highlights the row at
 * selectedIndex. setDates and setSelectedIndex store their value and trigger a redraw. getView
 * takes a row's holder back from the view tag and asks it to fill the row. The holder reads the
 * adapter's date count, selection and context directly.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardenor.bespoke.R;

import java.util.ArrayList;

public class TestCourseDateAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> dates;
    private int selectedIndex;
    /**
     * Cached size of dates, used only to pick the text size; it is 0 when dates is null.
     */
    private int dateCount = 0;

    public TestCourseDateAdapter( Context context, int selectedIndex ) {
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedIndex( int position ) {
        this.selectedIndex = position;
        notifyDataSetChanged();
    }

    public void setDates( ArrayList<String> dates ) {
        this.dates = dates;
        dateCount = dates == null ? 0 : dates.size();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dates == null ? 0 : dates.size();
    }

    @Override
    public String getItem( int i ) {
        return dates == null ? null : dates.get( i );
    }

    @Override
    public long getItemId( int i ) {
        return i;
    }

    @Override
    public View getView( int position, View contentView, ViewGroup viewGroup ) {
        DateViewHolder holder = null;
        // A new row is inflated and its holder stored as the tag, and a recycled row gets its
        // holder back from that tag.
        if ( contentView == null ) {
            holder = new DateViewHolder();
            contentView = View.inflate( context, R.layout.item_testcourse_date, null );
            holder.bindViews( contentView );
        }
        else {
            holder = ( DateViewHolder ) contentView.getTag();
        }

        holder.bindData( position, getItem( position ) );
        return contentView;
    }

    public class DateViewHolder {
        TextView dateView;

        public void bindViews( View v ) {
            v.setTag( this );
            dateView = v.findViewById( R.id.tv_date );

        }

        public void bindData( int position, String date ) {
            // More than seven dates shrink the text: 8 dates give size 10, and 7 or fewer give 14.
            dateView.setTextSize( (float) ( dateCount > 7 ? 10 : 14 ) );
            dateView.setText( date );
            // The color is set on both branches so a recycled row does not keep the highlight.
            if ( position == selectedIndex ) {
                dateView.setTextColor( ContextCompat.getColor( context, R.color.skin_main_text_color ) );
            }
            else {
                dateView.setTextColor( context.getResources().getColor( R.color.color_666666 ) );
            }
        }
    }


}
