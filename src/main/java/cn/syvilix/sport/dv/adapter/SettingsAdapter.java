/*
 * Lists the string values of a Settings object as tappable rows and reports the tapped row's
 * position through SettingItemClick, leaving the handling to the caller. Row count and text are
 * read from getSettingItems() on each call, so the rows follow that list whenever the adapter is
 * redrawn.
 */
package cn.syvilix.sport.dv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.bean.Settings;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.MyViewHolder> {


    public interface SettingItemClick{
        void onSettingItemClick(int pos);
    }

    Context mContext;
    SettingItemClick mSettingItemClick;
    Settings mSettings;
    public SettingsAdapter(Context context, Settings settings, SettingItemClick settingItemClick) {
        mContext = context;
        mSettings = settings;
        mSettingItemClick = settingItemClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.fun_item_settings, parent, false);
        return new MyViewHolder(contentView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Each row shows getStrValue of the setting item at its position.
        String val = mSettings.getSettingItems().get(position).getStrValue();
        holder.item.setText(val);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed, and it matches the settings list
                // only as long as the adapter is redrawn after that list changes.
                mSettingItemClick.onSettingItemClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mSettings.getSettingItems().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item;
        public MyViewHolder(View view){
            super(view);
            item = view.findViewById(R.id.item_settings_tv);
        }
    }

}
