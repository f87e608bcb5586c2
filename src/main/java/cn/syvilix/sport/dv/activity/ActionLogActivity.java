/*
 * Displays the app's log text. On creation it opens a progress dialog, reads the log on a
 * background thread, then sets the text into the content view and closes the dialog on the UI
 * thread. The clear button deletes the log file through CommenUitls and empties the shown text.
 */
package cn.syvilix.sport.dv.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.databinding.FunActivityActionLogBinding;
import cn.syvilix.sport.dv.sth.CommenUitls;
import cn.syvilix.sport.dv.sth.ProgressDialog;

public class ActionLogActivity extends AppCompatActivity {
    /**
     * Holds the text the worker thread read until the UI-thread runnable copies it into the view.
     */
    String strContent ="";
    FunActivityActionLogBinding binding ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FunActivityActionLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Opened before readLog starts, so the dialog that loading closes is already showing.
        ProgressDialog.showProgressDialog(this, R.string.progress_ing);
        readLog();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommenUitls.deleteLogFile();
                // The view is emptied directly because the deleted file is not read again.
                binding.content.setText("");
            }
        });
    }


    // Reads the log file in the background, then shows it on the UI thread.
    private void readLog(){
       new Thread(){
            @Override
            public void run() {
                strContent = CommenUitls.readFileByLines();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.content.setText(strContent);
                        ProgressDialog.closeProgressDialog();
                    }
                });

            }
        }.start();
    }
}
