/*
 * Chat screen that lists messages exchanged with a service and sends the typed text to it. A sent
 * message is appended locally at once, with type 0 and an empty time, and is then sent through
 * Communication.serviceSendMsg. When that succeeds, getMessageFromService refetches the history
 * and replaces the whole list with the server's copy. The screen also loads the history once when
 * it opens. messageList is shared with TalkAdapter and is only cleared and refilled in place.
 */
package cn.syvilix.sport.dv.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.adapter.TalkAdapter;
import cn.syvilix.sport.dv.bean.Message;
import cn.syvilix.sport.dv.databinding.FunActivityDialogBinding;
import cn.syvilix.sport.dv.sth.Communication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogActivity extends AppCompatActivity {
    FunActivityDialogBinding binding;

    List<Message> messageList = new ArrayList<>();

    TalkAdapter mTalkAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FunActivityDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mTalkAdapter = new TalkAdapter(this, messageList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recycleView.setLayoutManager(linearLayoutManager);
        binding.recycleView.setAdapter(mTalkAdapter);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // sendMessage reads the field before this clear, so the clear always comes after the text
        // is taken. The field is cleared even when nothing was sent.
        binding.sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
                binding.contentEt.setText("");
            }
        });
        getMessageFromService();
    }

    private void sendMessage() {
        // Trimmed first, so text made only of whitespace sends nothing.
        String msg = binding.contentEt.getText().toString().trim();
        if (!TextUtils.isEmpty(msg)) {
            Message message = new Message();
            message.setType(0);
            message.setCTime("");
            message.setContent(msg);
            // Added before the request, so the message shows at once even if sending later fails.
            messageList.add(message);
            mTalkAdapter.notifyDataSetChanged();
            if (messageList.size() > 0) {
                // Scrolls to the newest entry at the bottom.
                binding.recycleView.scrollToPosition(messageList.size() - 1);
            }
            Communication.serviceSendMsg(this, msg, new Communication.OnResultCallBack() {
                @Override
                public void onResult(int res, Object o) {
                    // On success, the reload replaces the local entry with the server's history.
                    // Any nonzero res shows the timeout toast and keeps the local entry.
                    if (res == 0) {
                        Log.d("serviceSendMsg1", o.toString());
                        getMessageFromService();
                    } else {
                        runOnUiThread(() -> Toast.makeText(DialogActivity.this, "send message fail:time out", Toast.LENGTH_LONG).show());
                    }
                }
            });
        }
    }

    /**
     * Rebuilds messageList from the "content" array of the JSON reply. Each entry must have
     * chat_id, content, type and ctime. The reply is read into a new list, which replaces
     * messageList on the UI thread; a failed request is told by a toast, and a missing key or bad
     * JSON throws into the empty catch, both leaving the list as it was.
     */
    private void getMessageFromService() {
        Communication.serviceGetMsg(this, 0, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int res, Object o) {
                if (res != 0) {
                    runOnUiThread(() -> Toast.makeText(DialogActivity.this, "get message fail:time out", Toast.LENGTH_LONG).show());
                    return;
                }
                Log.d("serviceSendMsg2", o.toString());
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // A reply without "content" gives an empty list.
                    List<Message> messages = new ArrayList<>();
                    if (jsonObject.has("content")) {
                        JSONArray contentArray = jsonObject.getJSONArray("content");
                        if (contentArray != null && contentArray.length() > 0) {
                            for (int j = 0; j < contentArray.length(); j++) {
                                final JSONObject infoJson = contentArray.getJSONObject(j);
                                Message message = new Message();
                                message.setChatID(infoJson.getLong("chat_id"));
                                message.setContent(infoJson.getString("content"));
                                message.setType(infoJson.getInt("type"));
                                message.setCTime(infoJson.getString("ctime"));

                                messages.add(message);
                            }
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Replaced in place, because the adapter holds this same list.
                            messageList.clear();
                            messageList.addAll(messages);
                            mTalkAdapter.notifyDataSetChanged();
                            if (messageList.size() > 0) {
                                binding.recycleView.scrollToPosition(messageList.size() - 1);
                            }
                        }
                    });

                } catch (Exception e) {
                }
            }
        });
    }
}
