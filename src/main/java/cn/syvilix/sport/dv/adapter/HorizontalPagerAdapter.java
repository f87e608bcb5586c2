/*
 * Shows saved camera connections as horizontal cards, each with the network name, a connected or
 * not-connected label, and connect and delete buttons. Taps are not handled here; they are passed
 * to the DeviceListClickCallback with the device and an action code. setConnectedDeviceList must
 * be called before the list is laid out, because the list stays null until then and getItemCount
 * reads its size.
 */
package cn.syvilix.sport.dv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.bean.ConnectedDevice;
import cn.syvilix.sport.dv.impl.DeviceListClickCallback;

import java.util.List;

public class HorizontalPagerAdapter extends RecyclerView.Adapter<HorizontalPagerAdapter.ViewHolder> {

    private Context mContext;
    private List<ConnectedDevice> mConnectedDeviceList;

    private DeviceListClickCallback mDeviceListClickCallback;


    public HorizontalPagerAdapter(Context context, DeviceListClickCallback deviceListClickCallback) {
        this.mContext = context;
        mDeviceListClickCallback = deviceListClickCallback;
    }

    public void setConnectedDeviceList(List<ConnectedDevice> connectedDeviceList) {
        // The list is held, not copied, and the whole view is redrawn.
        this.mConnectedDeviceList = connectedDeviceList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_horizontal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String ssid = "";
        if (!TextUtils.isEmpty(mConnectedDeviceList.get(position).getSsid())){
            // Double quotes are stripped, so a stored name of "Cam01" shows as Cam01; a null or
            // empty name shows blank.
            ssid = mConnectedDeviceList.get(position).getSsid().replace("\"", "");
        }
        holder.textViewSSID.setText(ssid);
        // Only CAMERA_CONNECT_STATUS_ONLINE counts as connected and is shown in green with the
        // camera-connected text. Any other status shows the camera-not-connected text in gray.
        String stateStr = mConnectedDeviceList.get(position).getConnectedStatus() == DVApplication.CAMERA_CONNECT_STATUS_ONLINE ? "相机已连接" : "相机未连接";
        holder.textViewStatus.setText(stateStr);
        holder.textViewStatus.setTextColor(mConnectedDeviceList.get(position).getConnectedStatus() == DVApplication.CAMERA_CONNECT_STATUS_ONLINE ? mContext.getResources().getColor(R.color.green) : mContext.getResources().getColor(R.color.gray));
        holder.connectCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 comes from the connect button and code 2 from the delete button. The
                // position is captured at bind time, so the list must be redrawn whenever it
                // changes.
                mDeviceListClickCallback.callbackResult(mConnectedDeviceList.get(position), 1);
            }
        });

        holder.deleteCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceListClickCallback.callbackResult(mConnectedDeviceList.get(position), 2);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mConnectedDeviceList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewSSID;
        TextView textViewStatus;
        Button connectCamera;
        ImageButton deleteCamera;
        public ViewHolder(View view)
        {
            super(view);
            textViewSSID = view.findViewById(R.id.tv_ssid);
            textViewStatus = view.findViewById(R.id.tv_connect_status);
            connectCamera = view.findViewById(R.id.connect_camera);
            deleteCamera = view.findViewById(R.id.delete_camera);
        }
    }
}
