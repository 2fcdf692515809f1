/*
 * Shows a near-full-screen dialog with no title and a text field filled from a target TextView,
 * and forces the soft keyboard open. The lifecycle order matters: onCreate applies the app theme,
 * onCreateDialog drops the title, onCreateView inflates the layout and wires the buttons, and
 * onStart sizes the window and clears its background. OK writes the field's text back to the
 * target and Cancel leaves the target alone; both hide the keyboard and dismiss the dialog.
 */
package fenvitro.qapp.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import fenvitro.qapp.R;
import fenvitro.qapp.adapter.BgImageAdapter;

/**
 * This dialog edits the text of the TextView given to the constructor, in place. Passing a view
 * through a constructor trips the ValidFragment lint check, which is why that check is suppressed.
 * The view's id is kept in the arguments, so a dialog that Android recreates finds it again.
 */
@SuppressLint("ValidFragment")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AddTextDialog extends DialogFragment implements View.OnClickListener {

    private EditText et_title_text;
    private ImageButton btnCancel,btnOk;
    private TextView tv_title_text;
    private static final String ARG_TARGET_ID = "target_id";

    /**
     * Used when Android recreates the fragment; getIds then resolves the target from the stored
     * id.
     */
    public AddTextDialog() {
    }

    public AddTextDialog(TextView tv_title_text) {
        this.tv_title_text = tv_title_text;
        Bundle args = new Bundle();
        args.putInt(ARG_TARGET_ID, tv_title_text.getId());
        setArguments(args);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
            // Any failure while inflating or finding views is printed and swallowed, so the
            // returned view may be null, or its buttons may have no listeners.
            View rootView=null;
            try {
                rootView = inflater.inflate(R.layout.dialog_add_text, container, false);
                getIds(rootView);
                // Runs after getIds because that is where both buttons are found.
                setRegisterListener();
            } catch (Exception e) {
                e.printStackTrace();
            }
        return rootView;
    }

    private void setRegisterListener() {
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * Besides finding views, this focuses the field, shows the keyboard and copies the target's
     * current text into the field, so the user edits the existing title.
     */
    private void getIds(View rootView) {
        et_title_text = rootView.findViewById(R.id.et_title_text);
        et_title_text.requestFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // The lookup searches the host activity's views, so the target must be on screen there
        // with a unique id. Otherwise the result is null, and setText below throws into
        // onCreateView's catch.
        if (tv_title_text == null)
            tv_title_text = getActivity().findViewById(getArguments().getInt(ARG_TARGET_ID));
        et_title_text.setText(tv_title_text.getText().toString());
        btnCancel = rootView.findViewById(R.id.btnCancel);
        btnOk = rootView.findViewById(R.id.btnOk);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // requestFeature must run before the dialog's content is set, which is why it is called
        // here rather than in onStart.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // This is 90% of the screen width and height, using integer math. For example, 1080 -
        // 1080*10/100 = 972 px.
        int mScreenWidth = BgImageAdapter.getDisplayWidth(getActivity()) - BgImageAdapter.getDisplayWidth(getActivity())*10/100;
        // Height follows the same rule, for example 1920 - 1920*10/100 = 1728 px.
        int mScreenHeight = getResources().getDisplayMetrics().heightPixels - getResources().getDisplayMetrics().heightPixels*10/100;
        dialog.getWindow().setLayout(mScreenWidth, mScreenHeight);
        // Create a new drawable, which is clear
        ColorDrawable d = new ColorDrawable(Color.TRANSPARENT);
        // Insert the drawable in the window of the dialog
        dialog.getWindow().setBackgroundDrawable(d);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTheme(R.style.AppTheme);
    }

    /**
     * Clicks from views other than the two buttons fall through the switch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_title_text.getWindowToken(), 0);
                dismiss();
                break;
            case R.id.btnOk:
                String title = et_title_text.getText().toString();
                // The target is changed directly, so the new title appears without any callback to
                // the host.
                tv_title_text.setText(title);
                InputMethodManager imm2 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(et_title_text.getWindowToken(), 0);
                dismiss();
                break;
        }

    }
}
