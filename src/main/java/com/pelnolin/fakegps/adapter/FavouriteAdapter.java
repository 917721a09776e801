/*
 * Shows saved favourites as rows in a RecyclerView. onCreateViewHolder inflates a row, and its
 * ViewHolder looks up the row's TextViews once. onBindViewHolder fills them from the
 * FavouriteModel at that position in mData. A tap goes through the holder to the listener given to
 * setClickListener, which can then read that row's point list or speed with getLatLong and
 * getSpeed.
 */
package com.pelnolin.fakegps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnolin.fakegps.R;
import com.pelnolin.fakegps.model.FavouriteModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given, not copied. getItemCount and onBindViewHolder read it
     * live, so after the caller adds or removes items it must notify the adapter before the
     * RecyclerView shows the change.
     */
    public List<FavouriteModel> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context context;

    public FavouriteAdapter(Context context, List<FavouriteModel> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context=context;
    }

    private void initView() {
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // HistroyAdapter inflates this same layout, so the view IDs looked up in ViewHolder must
        // exist in it for both adapters.
        View view = mInflater.inflate(R.layout.item_histroy, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FavouriteModel m = mData.get(position);

        // Latitude and longitude are joined with ", " in whatever form the model's getters turn
        // into strings.
        holder.tvCoordinates.setText(m.getLat()+", "+m.getLng());
        holder.tvDistance.setText(m.getDistance()+" km");
        // The stored duration string is multiplied by 60 and rounded to a whole number. For
        // example, "0.25" shows as 15 min and "1.5" as 90 min. A null duration makes
        // Double.parseDouble throw, and so does a non-numeric one, which stops the bind.
        holder.tvDuration.setText((int)Math.round(Double.parseDouble(m.getDuration())*60)+" min");
        holder.tvLocationName.setText(m.getName());
        holder.tvSpeend.setText(m.getSpeed());
        // The timestamp is treated as milliseconds since the epoch. Upper-casing makes the AM/PM
        // marker of the 12-hour pattern appear in capitals.
        holder.tvDate.setText(getDateTime(m.getTimestamp()).toUpperCase());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvLocationName;
        private TextView tvDate;
        private LinearLayout ll2;
        private TextView tvSpeedName;
        private TextView tvSpeend;
        private TextView tvDistance;
        private TextView tvDurationName;
        private TextView tvDuration;
        private TextView tvCoordinates;

        /**
         * Runs once per recycled holder, not once per bind, so these lookups are not repeated
         * while scrolling.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvLocationName = itemView.findViewById(R.id.tv_location_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            ll2 = itemView.findViewById(R.id.ll_2);
            tvSpeedName = itemView.findViewById(R.id.tv_speed_name);
            tvSpeend = itemView.findViewById(R.id.tv_speend);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            tvDurationName = itemView.findViewById(R.id.tv_duration_name);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvCoordinates = itemView.findViewById(R.id.tv_coordinates);
            // The holder is its own click handler. It reads mClickListener at tap time, so a
            // listener set after rows already exist still receives taps.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, so the listener may receive -1. Nothing happens when no listener has been
            // set.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public String getLatLong(int position) {
        // Returns the stored Listoflatlong string of the row at that position. A position outside
        // mData throws IndexOutOfBoundsException.
        return mData.get(position).getListoflatLong();
    }


    public String getSpeed(int position) {
        return mData.get(position).getSpeed();
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Formats milliseconds with the device's default locale and time zone as day-month-year and a
     * 12-hour time. If formatting throws, the raw number is returned as text instead.
     */
    public static String getDateTime(long time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
            return sdf.format(new Date(time));
        } catch (Exception ex) {
            ex.printStackTrace();
            return time + "";
        }
    }
}
