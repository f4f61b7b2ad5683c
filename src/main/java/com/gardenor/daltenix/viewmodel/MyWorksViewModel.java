/*
 * Declares a view model with no members of its own; everything comes from AbsViewModel.
 */
package com.gardenor.daltenix.viewmodel;

import com.gardenor.raccoon.common.base.activity.AbsViewModel;

public final class MyWorksViewModel extends AbsViewModel {

}
