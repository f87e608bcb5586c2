/*
 * Shows a remote help page in a WebView with JavaScript on and caching off, and offers a button
 * that opens DialogActivity; onBackPressed walks back through the page history before finishing
 * the host activity.
 */
package cn.syvilix.sport.dv.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.activity.DialogActivity;

public
class HelpCenterFragment extends Fragment {
    View mView;
    WebView mWebView;
    Button mGoDialog;
    WebViewClient mWebViewClient;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls and inflated without a parent, but
        // initViews still runs every time, reloading the page and rebinding the listeners.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fun_frag_help_center, null);
        }
        initViews();
        return mView;
    }
    private void initViews() {
        mWebView = mView.findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches the page from the network on every load rather than from the
        // WebView cache.
        mWebView.getSettings().setCacheMode( WebSettings.LOAD_NO_CACHE);
        // Links open in this WebView, so back steps through its history.
        mWebViewClient = new WebViewClient();
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.loadUrl(
                "https://www.camera-help.example/api/v1/qa.php");
        mGoDialog = mView.findViewById(R.id.go_dialog);
        mGoDialog.setOnClickListener(new View.OnClickListener() {
            @Override public
            void onClick(View v) {
                getActivity().startActivity(new Intent(
                        getActivity(), DialogActivity.class));
            }
        });
    }
    /**
     * onCreateView must have run first so mWebView is set; when no history is left, this finishes
     * the whole host activity, not just this fragment.
     */
    void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            getActivity().finish();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
