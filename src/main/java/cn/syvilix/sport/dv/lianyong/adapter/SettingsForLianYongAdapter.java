/*
 * Lists setting options as text rows, one per entry of SettingOptionLianYong.getOptions(), and
 * reports which row was tapped through SettingItemClick. Each row shows its option's getId()
 * value. The row count reads the options list on every call, so the adapter must be notified when
 * that list changes.
 */
package cn.syvilix.sport.dv.lianyong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.lianyong.bean.SettingOptionLianYong;

public class SettingsForLianYongAdapter extends RecyclerView.Adapter<SettingsForLianYongAdapter.MyViewHolder> {

    Context mContext;
    SettingOptionLianYong mSettings;
    SettingItemClick mSettingItemClick;

    public SettingsForLianYongAdapter(Context context, SettingOptionLianYong settings, SettingItemClick settingItemClick) {
        this.mContext = context;
        this.mSettings = settings;
        this.mSettingItemClick = settingItemClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout modeView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_settings, parent, false);
        return new MyViewHolder(modeView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // The click reports the position captured at bind time, and both the row text and the
        // click read the options list by that position.
        myViewHolder.item.setText(mSettings.getOptions().get(position).getId());
        myViewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSettingItemClick.onSettingItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mSettings.getOptions().size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item_settings_tv);
        }
    }


    /**
     * Receives the position of the tapped row, which indexes getOptions().
     */
    public interface SettingItemClick{
        void onSettingItemClick(int position);
    }
}
