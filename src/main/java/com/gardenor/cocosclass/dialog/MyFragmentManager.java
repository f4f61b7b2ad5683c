package com.gardenor.cocosclass.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * DialogFragment 弹框工具类
 */
public class MyFragmentManager {

	/**
	 * Argument key under which the show helpers store the tag passed to them.
	 */
	private static final String Flag = "flag";

	/**
	 * Shows the dialog with a fresh argument Bundle, replacing any arguments the fragment already
	 * had; there is no check of the activity's state, unlike the other overload.
	 */
	public static void showFragmentdialog(FragmentActivity context,
										  DialogFragment instance, String tag) {
		FragmentTransaction beginTransaction = context
				.getSupportFragmentManager().beginTransaction();
		Bundle bundle = new Bundle();
		bundle.putString(Flag, tag);
		instance.setArguments(bundle);
		// All four animation resources are 0, so no transition animation runs on enter, exit or
		// back-stack pop.
		beginTransaction.setCustomAnimations(0, 0, 0, 0);
		// show commits the transaction; exceptions thrown from it, such as committing after state
		// save, are printed and swallowed, so the dialog simply does not appear.
		try {
			instance.show(beginTransaction, tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showFragmentdialog(FragmentActivity context,
										  DialogFragment instance, String tag, Bundle bundle) {
		// Returns silently for a null, finishing or destroyed activity, where committing a
		// transaction would fail.
		if (context == null || context.isFinishing() || context.isDestroyed()) {
			return;
		}
		FragmentTransaction beginTransaction = context
				.getSupportFragmentManager().beginTransaction();
		// Adds the tag into the caller's own Bundle, which therefore must be non-null and is
		// modified in place.
		bundle.putString(Flag, tag);
		instance.setArguments(bundle);
		beginTransaction.setCustomAnimations(0, 0, 0, 0);
		try {
			instance.show(beginTransaction, tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
