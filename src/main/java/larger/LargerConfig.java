/*
 * Holds image-viewer settings in public mutable fields that callers set directly, with no
 * constructor and no checks. equals, hashCode and toString walk the fields in declaration order,
 * and two more slots, customImageLoadListener and videoLoad, appear in them only as null. Change
 * equals and hashCode together so that equal objects keep equal hashes.
 */
package larger;

import androidx.recyclerview.widget.RecyclerView;

import preview.ImageLoad;
import app.loadstate.ScaleType;
import kotlin.jvm.internal.Intrinsics;
import transition.ListDisplayMode;
import transition.Orientation;

import java.util.List;

public final class LargerConfig {

  public boolean upCanMove;
  public boolean loadNextFragment;
  public boolean debug;
  public List<?> images;
  public RecyclerView recyclerView;
  public ListDisplayMode largerType;
  public long duration;
  public boolean automatic;
  public float maxScale;
  public float mediumScale;
  public float minScale;
  public List<?> data;
  public int position;
  /**
   * These four ids are nullable Integers. Null counts as its own value in equals, and hashCode
   * turns it into 0.
   */
  public Integer layoutId;
  public Integer fullViewId;
  public Integer progressId;
  public Integer downloadId;
  public int backgroundColor;
  public ImageLoad imageLoad;
  public ScaleType progressType;
  public boolean progressLoaderUse;
  public Orientation orientation;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // instanceof is false for null, so equals(null) returns false.
    if (!(other instanceof LargerConfig)) return false;

    LargerConfig thisObj = this;
    LargerConfig otherObj = (LargerConfig) other;

    if (thisObj.upCanMove != otherObj.upCanMove) return false;
    if (thisObj.loadNextFragment != otherObj.loadNextFragment) return false;
    if (thisObj.debug != otherObj.debug) return false;
    // Intrinsics.areEqual treats two nulls as equal and one null as unequal. Otherwise it calls
    // equals on the first object.
    if (!Intrinsics.areEqual(thisObj.images, otherObj.images)) return false;
    if (!Intrinsics.areEqual(thisObj.recyclerView, otherObj.recyclerView)) return false;
    // Enum constants are single instances, so comparing by reference is exact, and a null on both
    // sides counts as equal.
    if (thisObj.largerType != otherObj.largerType) return false;
    if (thisObj.duration != otherObj.duration) return false;
    if (thisObj.automatic != otherObj.automatic) return false;
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees with
    // the Float.hashCode calls in hashCode.
    if (Float.compare(thisObj.maxScale, otherObj.maxScale) != 0) return false;
    if (Float.compare(thisObj.mediumScale, otherObj.mediumScale) != 0) return false;
    if (Float.compare(thisObj.minScale, otherObj.minScale) != 0) return false;
    if (!Intrinsics.areEqual(thisObj.data, otherObj.data)) return false;
    if (thisObj.position != otherObj.position) return false;
    if (!Intrinsics.areEqual(thisObj.layoutId, otherObj.layoutId)) return false;
    if (!Intrinsics.areEqual(thisObj.fullViewId, otherObj.fullViewId)) return false;
    if (!Intrinsics.areEqual(thisObj.progressId, otherObj.progressId)) return false;
    if (!Intrinsics.areEqual(thisObj.downloadId, otherObj.downloadId)) return false;
    if (thisObj.backgroundColor != otherObj.backgroundColor) return false;
    // Both sides are null, so this check for customImageLoadListener never returns false.
    if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
    if (!Intrinsics.areEqual(thisObj.imageLoad, otherObj.imageLoad)) return false;
    if (thisObj.progressType != otherObj.progressType) return false;
    if (thisObj.progressLoaderUse != otherObj.progressLoaderUse) return false;
    if (thisObj.orientation != otherObj.orientation) return false;
    // The videoLoad check is null against null too, so it never returns false.
    if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    LargerConfig thisObj = this;
    // Each step adds one field's hash and multiplies by 31. For example, upCanMove true,
    // loadNextFragment false and debug true give 31, then (31+0)*31 = 961, then (961+1)*31 =
    // 29822. Int overflow simply wraps around.
    int result = (thisObj.upCanMove ? 1 : 0) * 31;
    result = (result + (thisObj.loadNextFragment ? 1 : 0)) * 31;
    result = (result + (thisObj.debug ? 1 : 0)) * 31;
    result = (result + (thisObj.images != null ? thisObj.images.hashCode() : 0)) * 31;
    result = (result + (thisObj.recyclerView != null ? thisObj.recyclerView.hashCode() : 0)) * 31;
    // There is no null guard here, so a null largerType makes hashCode throw NullPointerException
    // even though equals accepts a null. progressType and orientation below work the same way.
    result = (result + thisObj.largerType.hashCode()) * 31;
    // duration and then position are passed to the CommonUtilsKt helpers together with the running
    // result and the multiplier 31.
    result = unnamed.CommonUtilsKt.combineLongHash(thisObj.duration, result, 31);
    result = (result + (thisObj.automatic ? 1 : 0)) * 31;
    result = (result + Float.hashCode(thisObj.maxScale)) * 31;
    result = (result + Float.hashCode(thisObj.mediumScale)) * 31;
    result = (result + Float.hashCode(thisObj.minScale)) * 31;
    result = (result + (thisObj.data != null ? thisObj.data.hashCode() : 0)) * 31;
    result = unnamed.CommonUtilsKt.combineHash(thisObj.position, result, 31);
    result = (result + (thisObj.layoutId != null ? thisObj.layoutId.hashCode() : 0)) * 31;
    result = (result + (thisObj.fullViewId != null ? thisObj.fullViewId.hashCode() : 0)) * 31;
    result = (result + (thisObj.progressId != null ? thisObj.progressId.hashCode() : 0)) * 31;
    result = (result + (thisObj.downloadId != null ? thisObj.downloadId.hashCode() : 0)) * 31;
    // 961 = 31 * 31: the always-null listener field adds 0 and one extra multiplication
    result = unnamed.CommonUtilsKt.combineHash(thisObj.backgroundColor, result, 961);
    result = (result + (thisObj.imageLoad != null ? thisObj.imageLoad.hashCode() : 0)) * 31;
    result = (result + thisObj.progressType.hashCode()) * 31;
    result = (result + (thisObj.progressLoaderUse ? 1 : 0)) * 31;
    return (result + thisObj.orientation.hashCode()) * 31;
  }

  @Override
  public String toString() {
    LargerConfig thisObj = this;
    StringBuilder sB = new StringBuilder();
    // Fields print in declaration order, and customImageLoadListener and videoLoad always print as
    // the text null.
    sB.append("LargerConfig(upCanMove=").append(thisObj.upCanMove).append(", loadNextFragment=").append(thisObj.loadNextFragment)
        .append(", debug=").append(thisObj.debug).append(", images=").append(thisObj.images).append(", recyclerView=")
        .append(thisObj.recyclerView).append(", largerType=").append(thisObj.largerType).append(", duration=").append(thisObj.duration)
        .append(", automatic=").append(thisObj.automatic).append(", maxScale=").append(thisObj.maxScale).append(", mediumScale=")
        .append(thisObj.mediumScale).append(", minScale=").append(thisObj.minScale).append(", data=").append(thisObj.data).append(", position=")
        .append(thisObj.position).append(", layoutId=").append(thisObj.layoutId).append(", fullViewId=").append(thisObj.fullViewId)
        .append(", progressId=").append(thisObj.progressId).append(", downloadId=").append(thisObj.downloadId).append(", backgroundColor=")
        .append(thisObj.backgroundColor).append(", customImageLoadListener=").append((Object) null)
        .append(", imageLoad=").append(thisObj.imageLoad).append(", progressType=").append(thisObj.progressType).append(", progressLoaderUse=")
        .append(thisObj.progressLoaderUse).append(", orientation=").append(thisObj.orientation).append(", videoLoad=").append((Object) null)
        .append(")");
    return sB.toString();
  }

}
