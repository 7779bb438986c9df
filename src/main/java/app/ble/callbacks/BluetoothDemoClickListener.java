/*
 * Handles taps on the Bluetooth demo page, with the mode given at construction choosing the
 * action. Mode 0 builds a permission list and hands it to PermissionRequester, with
 * DemoScanPermissionCallback receiving the result. Modes 1, 3, 4 and the default branch read the
 * page's input field: empty input shows a toast and sets a hint, otherwise the text is turned into
 * a command for a BleDeviceHelper call. Mode 2 needs no input and sends 30 randomly generated
 * characters through BleDeviceHelper.sendAsrText.
 */
package app.ble.callbacks;

import ai.braw.aichat.ui.view.BluetoothDemoPage;
import ai.braw.common.utils.permission.PermissionInfo;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import ble.BleDeviceHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import permissions.PermissionRequester;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class BluetoothDemoClickListener implements View.OnClickListener {

   /**
    * One listener instance serves one button. Values 0 to 4 pick a case, and any other value,
    * negative ones included, runs the default branch.
    */
   public final int defaultMode;
   public final BluetoothDemoPage page;

   public BluetoothDemoClickListener(BluetoothDemoPage page, int mode) {
      this.defaultMode = mode;
      this.page = page;
   }

   @Override
   public final void onClick(View view) {

      BluetoothDemoPage page = this.page;
      // The listener keeps no state between clicks, so each branch reads the input field fresh at
      // click time.
      switch (this.defaultMode) {
          case 0:
              ArrayList permissionsList = CollectionsKt.arrayListOf(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
              // The two Bluetooth runtime permissions are added only on API level 31 (S) and
              // above, so older devices ask for the two location permissions alone.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                  permissionsList.add("android.permission.BLUETOOTH_SCAN");
                  permissionsList.add("android.permission.BLUETOOTH_CONNECT");
              }
              PermissionRequester requester = PermissionRequester.INSTANCE;
              // The list is copied into a String array because PermissionInfo takes an array; the
              // second PermissionInfo argument is passed as null.
              requester.request(page, new PermissionInfo((String[]) permissionsList.toArray(new String[0]), null), new DemoScanPermissionCallback(page));
              break;
          case 1:
              if (page.getBinding().inputField.getText().toString().length() == 0) {
                  Toast.makeText(page, "\u8f93\u5165\u8981\u8bbe\u7f6e\u7684\u8bed\u8a00", Toast.LENGTH_SHORT).show();
                  page.getBinding().inputField.setHint("01\u4e2d\u6587 02\u82f1\u6587 03\u5fb7\u8bed 04\u6cd5\u8bed 05\u610f\u5927\u5229\u8bed 06\u4fc4\u8bed  07\u897f\u73ed\u7259\u8bed 08\u963f\u62c9\u4f2f\u8bed 09\u6ce2\u65af\u8bed");
              }
              else {

                  // The whole input text goes in as one list element after the fixed "0C" entry
                  // and is not split on spaces, unlike modes 4 and default.
                  BleDeviceHelper.sendMessage2(CollectionsKt.arrayListOf(new String[]{"0C", page.getBinding().inputField.getText().toString()}));
              }
              break;
          case 2:
              StringBuilder stringBuilder = new StringBuilder();
              for (int i = 0; i < 30; ++i) {
                  String[] charSet = new String[]{"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};
                  Random random = new Random();
                  // nextInt(39) returns 0 to 38 and nextInt(93) returns 0 to 92, so the first byte
                  // lies in 176 to 214 and the second in 161 to 253 before the cast to byte.
                  byte[] bytes = new byte[]{(byte)(Math.abs(random.nextInt(39)) + 176), (byte)(Math.abs(random.nextInt(93)) + 161)};
                  String text;
                  try {
                      // Index 3 selects "GBK", so every iteration decodes with the same charset
                      // and the rest of the array is never read.
                      text = new String(bytes, Charset.forName(charSet[3]));
                  }
                  catch (Exception exception) {
                      exception.printStackTrace();
                      // If the charset lookup or decoding throws, that iteration adds nothing, so
                      // the message can be shorter than 30 characters.
                      text = "";
                  }
                  stringBuilder.append(text);
              }
              String message = stringBuilder.toString();
              BleDeviceHelper.sendAsrText(message, null);
              break;
          case 3:
              if (page.getBinding().inputField.getText().toString().length() == 0) {
                  Toast.makeText(page, "\u8f93\u5165\u7ffb\u8bd1\u6a21\u5f0f", Toast.LENGTH_SHORT).show();
                  page.getBinding().inputField.setHint("01 \u4e00\u4eba\u624b\u673a\u4e00\u4eba\u53cc\u8033\u673a 02 \u4e00\u4eba\u4e00\u53ea\u8033\u673a 0F \u5173\u95ed\u7ffb\u8bd1");
              }
              else {
                  BleDeviceHelper.sendModeCommand(page.getBinding().inputField.getText().toString());
              }
              break;
          case 4:
              if (page.getBinding().inputField.getText().toString().length() == 0) {
                  Toast.makeText(page, "\u8f93\u5165\u8033\u673a\u5c5e\u6027", Toast.LENGTH_SHORT).show();
                  page.getBinding().inputField.setHint("04\u8033\u673a\u7535\u91cf 05\u4ed3\u5f53\u524d\u8bed\u8a00");
              }
              else {
                  // Splits on single spaces with no limit, so "04 05" becomes ["04", "05"], and
                  // two spaces in a row give an empty element.
                  List monitoringProperties = kotlin.text.StringsKt.split(page.getBinding().inputField.getText().toString(), new String[]{" "}, false, 0);
                  BleDeviceHelper.sendFaCommand(monitoringProperties);
              }
              break;
          default:
              if (page.getBinding().inputField.getText().toString().length() == 0) {
                  Toast.makeText(page, "\u8f93\u5165\u8981\u83b7\u53d6\u4ec0\u4e48\u7684\u72b6\u6001", Toast.LENGTH_SHORT).show();
                  page.getBinding().inputField.setHint("01\u83b7\u53d6\u8033\u673a\u4e0e\u624b\u673a\u662f\u5426\u8fde\u63a5 01\u83b7\u53d6\u8033\u673a\u4e0e\u4ed3\u662f\u5426\u8fde\u63a5");
              }
              else {
                  List valueList = kotlin.text.StringsKt.split(page.getBinding().inputField.getText().toString(), new String[]{" "}, false, 0);
                  // Input "01 02" yields ["0A", "01", "02"]: "0A" always leads and the split input
                  // follows it in order.
                  List name = CollectionsKt.arrayListOf(new String[]{"0A"});
                  name.addAll(valueList);
                  BleDeviceHelper.sendMessage2(name);
              }
              break;
      }
   }
}
