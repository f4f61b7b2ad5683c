/*
 * Stands in for exercise types that cannot be shown. isOptional always returns false and getAnswer
 * always returns null. The view shows a localized notice and a download button.
 */
package com.gardenor.coursedetail.manager;

import android.view.View;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.TaskAnswerBean;
import com.gardenor.coursedetail.bean.TaskTopicBean;

public class TaskUndefinedCtrl extends BaseTask {
	private TextView titleText;

	@Override
	protected boolean isOptional() {
		return false;
	}

	@Override
	protected void initView() {
		view = View.inflate(context, R.layout.task_undefine, null);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		ResourceUtil.setText(titleText, "coursedetail_xml_no_support_exercises");
		ResourceUtil.setText(view.findViewById(R.id.mTvDown), "coursedetail_xml_download_rightnow");
		ResourceUtil.setText(view.findViewById(R.id.tv_hide), "coursedetail_xml_new_exercises_upgrade");
	}

	@Override
	public TaskAnswerBean getAnswer() {
		return null;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The download button opens the download page; every other click goes to the base handler.
		if (id == R.id.mTvDown) {
			FileUriUtils.openDownloadPage(context);
		} else {
			super.onClick(v);
		}
	}

	@Override
	public void prepareView() {
		super.prepareView();
		TaskTopicBean topic = taskHost.topic;
	}
}
