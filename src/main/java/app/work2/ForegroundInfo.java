/*
 * Value holder for a notification id, the notification itself and a foreground service type, with
 * value equality over all three fields. Two instances are equal only when they have the same
 * class, the same id and type, and notifications that are equal by their own equals.
 */
package app.work2;

import android.app.Notification;

public final class ForegroundInfo {
   public final int foregroundServiceType;
   public final int notificationId;
   public final Notification notification;

   public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
      this.notificationId = notificationId;
      this.notification = notification;
      this.foregroundServiceType = foregroundServiceType;
   }

   /**
    * Compares the ints first and the notification last; a null notification here makes the final
    * comparison throw.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ForegroundInfo.class == other.getClass()) {
         ForegroundInfo info = (ForegroundInfo)other;
         if (this.notificationId != info.notificationId) {
            return false;
         } else if (this.foregroundServiceType != info.foregroundServiceType) {
            return false;
         } else {
            return this.notification.equals(info.notification);
         }
      } else {
         return false;
      }
   }

   public final int hashCode() {
      // Example: id 1 and type 0 give (1*31+0)*31 = 961, plus the notification's hash. Equal
      // objects share all three inputs, so they hash alike.
      return this.notification.hashCode() + (this.notificationId * 31 + this.foregroundServiceType) * 31;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("ForegroundInfo{mNotificationId=");
      builder.append(this.notificationId);
      builder.append(", mForegroundServiceType=");
      builder.append(this.foregroundServiceType);
      builder.append(", mNotification=");
      builder.append(this.notification);
      builder.append("}");
      return builder.toString();
   }
}
