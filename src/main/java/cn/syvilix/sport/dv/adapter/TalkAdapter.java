/*
 * Shows a chat transcript in a RecyclerView, one row per Message, inflating each row from a
 * RelativeLayout item layout. The constructor stores the caller's list itself rather than a copy,
 * and getItemCount reads its size on every call, so later edits to that list are seen on the next
 * count or bind. onBindViewHolder places the sender label, timestamp and text bubble on the right
 * for type 0 and on the left for any other type, and sets a matching background drawable for each.
 */
package cn.syvilix.sport.dv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.bean.Message;

import java.util.ArrayList;
import java.util.List;

public class TalkAdapter extends RecyclerView.Adapter<TalkAdapter.MyViewHolder> {

    Context mContext;
    /**
     * The initializer is replaced by the constructor, which keeps a reference to the caller's list
     * instead of copying it.
     */
    List<Message> mMessages = new ArrayList<>();


    /**
     * @param mContext  上下文
     * @param mMessages 聊天消息列表
     */

    public TalkAdapter(Context mContext, List<Message> mMessages) {
        this.mContext = mContext;
        this.mMessages = mMessages;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast needs the item layout's root element to be a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.fun_item_talks, parent, false);

        return new MyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // These params are edited in place. Holders are recycled, so each branch below removes the
        // other side's rule as well as adding its own. Without that, a row first bound for one
        // sender would keep that sender's alignment when reused for the other.
        RelativeLayout.LayoutParams role_p = (RelativeLayout.LayoutParams) holder.role.getLayoutParams();
        RelativeLayout.LayoutParams time_p = (RelativeLayout.LayoutParams) holder.time.getLayoutParams();
        RelativeLayout.LayoutParams content_p = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();


        Message item = mMessages.get(position);
        int type = item.getType();

        // type 0 is a message sent by the user
        if (type == 0) {
            holder.role.setText("Me");
            role_p.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            role_p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            time_p.removeRule(RelativeLayout.RIGHT_OF);
            // The timestamp sits just left of the label here and just right of it in the other
            // branch, so in both cases it stays beside the sender name.
            time_p.addRule(RelativeLayout.LEFT_OF, R.id.role);

            content_p.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            content_p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            holder.content.setBackgroundResource(R.drawable.fun_round_talk_myself_bg);
        } else {
            // Every type other than 0, negative values included, is shown as the other party.
            holder.role.setText("Customer Service");
            role_p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            role_p.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            time_p.removeRule(RelativeLayout.LEFT_OF);
            time_p.addRule(RelativeLayout.RIGHT_OF, R.id.role);

            content_p.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            content_p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            holder.content.setBackgroundResource(R.drawable.fun_round_talk_other_bg);
        }

        holder.time.setText(item.getCTime());

        holder.content.setText(item.getContent());

    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    /**
     * Inner non-static class, so each holder keeps a reference to its adapter. The three TextViews
     * are looked up once here, so binding doesn't repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView role,time,content;
        public MyViewHolder(View itemView) {
            super(itemView);
            role = itemView.findViewById(R.id.role);
            time = itemView.findViewById(R.id.time);
            content = itemView.findViewById(R.id.talk_txt);
        }
    }

}
