/*
 * Builds the middle of the exit-class and report-result dialogs: a shell layout with header,
 * content and footer slots, plus either an inflated layout or a supplied view as the content.
 * getView finds the slot containers and keeps them in public fields, so PreviewDialogs can look up
 * header and footer children after the dialog is shown. addHeader and addFooter need getView to
 * have run first. Key events on the content container go to the listener set through
 * setOnKeyListener.
 */
package com.gardenor.previewclass.dialog;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.baseui.dialog.selfdialog.Holder;
import com.gardenor.previewclass.R;

/**
 * （提示退出/结束课程）对话框中部
 */
public class ExitClassDialogHolder implements Holder {
    /**
     * Public and assigned only in getView, so these three containers are null until the dialog has
     * built its view.
     */
    public ViewGroup contentContainer;//中间的自定义容器，自定义布局时，布局文件到这里
    public ViewGroup headerContainer;
    public ViewGroup footerContainer;
    /**
     * -1 (NO_LAYOUT_ID) selects the view passed to the second constructor instead of inflating a
     * layout.
     */
    private int layoutRes =-1;
    /**
     * Stays 0 unless set before getView, and 0 clears the shell's background.
     */
    private int backgroundRes;
    private View footer;
    private View header;
    private View inflatedView;
    private View.OnKeyListener keyListener;
    private static final int NO_LAYOUT_ID = -1;

    public ExitClassDialogHolder(int layoutId) {
        layoutRes = layoutId;
    }

    public ExitClassDialogHolder(View view) {
        super();
        inflatedView = view;
    }

    @Override
    public void addFooter(@NonNull View footer) {
        addFooter(footer,false);
    }

    @Override
    public void addHeader(@NonNull View header) {
        addHeader(header,false);
    }

    @Override
    public void addHeader(@NonNull View header, boolean visible) {
        // The visible flag is not read; the header is always added.
        headerContainer.addView(header);
        this.header = header;
    }

    @Override
    public void addFooter(@NonNull View footer, boolean visible) {
        footerContainer.addView(footer);
        this.footer = footer;
    }

    private void inflateContent(LayoutInflater inflater, ViewGroup root, ViewGroup contentContainer) {

        if (layoutRes != NO_LAYOUT_ID) {
            // Each call with a layout id inflates a new content view, replacing the stored one.
            inflatedView = inflater.inflate(layoutRes, root, false);
        } else {
            // The supplied view is detached from any previous parent, because addView throws when
            // a view already has one.
            ViewGroup parent = (ViewGroup) inflatedView.getParent();
            if (null != parent) {
                parent.removeView(inflatedView);
            }
        }
        contentContainer.addView(inflatedView);
    }

    @Override
    public View getFooter() {
        return footer;
    }

    @Override
    public View getHeader() {
        return header;
    }
    @NonNull
    @Override
    public View getInflatedView() {
        return inflatedView;
    }

    @NonNull
    @Override
    public View getView(@NonNull LayoutInflater inflater, ViewGroup vg) {
          View v = inflater.inflate(R.layout.selfdialog_exitclass_holder, vg, false);
          View container = v.findViewById(R.id.holder_root_container);
          container.setBackgroundResource(backgroundRes);
          contentContainer = (ViewGroup) v.findViewById(R.id.content_view_container);
          contentContainer.setOnKeyListener(new View.OnKeyListener() {
              @Override
              public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                  if (keyListener != null) {
                      return keyListener.onKey(view, keyCode, keyEvent);
                  } else {
                      // Any key event reaching the content container requires setOnKeyListener to
                      // have been called first.
                      throw new NullPointerException("keyListener should not be null");
                  }
              }
          });
          // The content must go in before the method returns, since getInflatedView reports the
          // view added here.
          inflateContent(inflater, vg, contentContainer);
          headerContainer = (ViewGroup) v.findViewById(R.id.holder_header_container);
          footerContainer = (ViewGroup) v.findViewById(R.id.holder_footer_container);
        return v;
    }

    @Override
    public void setBackgroundResource(int i) {
        backgroundRes = i;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        keyListener = onKeyListener;
    }
}
