/*
 * Holds one home-screen entry in final fields: two icon ids (chooseIcon and icon), a title and the
 * Fragment used as its page. Equality, hashing and toString all cover these four fields, so two
 * items are equal only when every field matches.
 */
package app.home;

import androidx.fragment.app.Fragment;

import unnamed.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HomeItem {
    public final int chooseIcon;
    public final int icon;
    public final String title;
    public final Fragment page;


    public HomeItem(int chooseIcon, int icon, Fragment page,String title) {
        this.chooseIcon = chooseIcon;
        this.icon = icon;
        this.title = title;
        this.page = page;

    }
    /**
     * Compares chooseIcon, icon, title and page in that order and stops at the first mismatch;
     * title and page go through Intrinsics.areEqual, so two null titles count as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if(this==other){
            return true;
        }else if(!(other instanceof HomeItem)){
            return false;
        }else{
            HomeItem that=(HomeItem)other;
            if(this.chooseIcon!=that.chooseIcon){
                return false;
            }else if(this.icon!=that.icon){
                return false;
            }else if(!Intrinsics.areEqual(this.title,that.title)){
                return false;
            }else {
              if(!Intrinsics.areEqual(this.page,that.page)){
                  return false;
              }
            }
            return true;
        }
    }
    /**
     * Starts from chooseIcon, folds in icon and title through the CommonUtilsKt helpers with
     * multiplier 31, then adds the page's hash; page must be non-null here because its hashCode is
     * called directly.
     */
    @Override
    public final int hashCode() {
        int result= Integer.hashCode(this.chooseIcon);
        result= CommonUtilsKt.combineHash(this.icon,result * 31,31);
        result=CommonUtilsKt.combineStringHash(this.title,result,31);
        return result+this.page.hashCode();
    }
    @Override
    public final String toString() {
        return "HomeItem(chooseIcon="+this.chooseIcon +", icon="+this.icon +", title="+this.title +", page="+this.page +")";
    }
}
