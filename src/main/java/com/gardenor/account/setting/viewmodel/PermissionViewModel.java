/*
 * Fetches the permission group list, or the detail of one group, from PermissionRepo and publishes
 * each result into its own LiveData. Both requests hand the inherited loadState to
 * SimpleDataCallBack. That callback is given the page state, and the onData overrides here only
 * forward the payload.
 */
package com.gardenor.account.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.account.bean.PermissionDetailResp;
import com.gardenor.account.bean.PermissionsResp;
import com.gardenor.account.setting.repo.PermissionRepo;
import com.gardenor.basiclib.baseui.mvvm.callback.SimpleDataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;

import java.util.List;

public class PermissionViewModel extends AbsViewModel {
    private PermissionRepo permissionRepo;
    public MutableLiveData<List<PermissionsResp.PermissionGroup>> permissionGroups = new MutableLiveData<>();
    public MutableLiveData<List<List<PermissionDetailResp.DescBean>>> permissionDetails = new MutableLiveData<>();

    public PermissionViewModel() {
        permissionRepo = new PermissionRepo();
    }

    /**
     * groupId is passed unchanged to the repository.
     */
    public void loadPermissionDetail(int groupId) {
        permissionRepo.getPermissionDetailInfo(groupId, new SimpleDataCallBack<PermissionDetailResp>(loadState) {
            @Override
            protected void onData(PermissionDetailResp permissionDetailResp) {
                // The response is read without a null check, and its desc list of lists is
                // published as is.
                permissionDetails.setValue(permissionDetailResp.getDesc());
            }
        });
    }

    public void loadPermissions() {
        permissionRepo.getPermissions(new SimpleDataCallBack<PermissionsResp>(loadState) {
            @Override
            protected void onData(PermissionsResp permissionsResp) {
                // Only the group list is taken from the response.
                permissionGroups.setValue(permissionsResp.getPermissionGroups());
            }
        });
    }
}
