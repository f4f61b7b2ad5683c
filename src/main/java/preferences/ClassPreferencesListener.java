/*
 * Callback interface with a single method that receives the loaded list of class preference config
 * beans.
 */
package preferences;

import com.gardenor.account.bean.ClassPreferencesConfigListBean;

import java.util.ArrayList;

public interface ClassPreferencesListener {

	/**
	 * Receives the class preference configs.
	 */
	public void onPreferencesLoaded(final ArrayList<ClassPreferencesConfigListBean.ClassPreferencesConfigBean> infos);
}
