/*
 * On each result, builds a bundle with the service's notification type and INSERTION set to TRUE
 * and passes it to the service's logNotificationEvent; the constructor's type selects a case, and
 * every case builds the same bundle.
 */
package app.notification;

import android.os.Bundle;

import app.dispatch.ResultCallback;

import com.galnonia.englishstories.scheduling.MyFirebaseMessagingService;

import java.io.Serializable;

// Logs an insertion event for the service's notification type.
public final class InsertionCallback extends ResultCallback {

   public final int type;
   public final MyFirebaseMessagingService service;

   public InsertionCallback(MyFirebaseMessagingService service, int type) {
      this.type = type;
      this.service = service;
   }

   @Override
   public void onResult(Serializable index) {
       switch (type){
         case 0: {
            var params = new Bundle();
            // notificationType is read when the result arrives, not at construction, so the
            // service's value at that moment is what gets logged.
            params.putString("NOT_TYPE", service.notificationType);
            params.putString("INSERTION", "TRUE");
            service.logNotificationEvent(params);
            break;
         }
         case 1: {
            var params = new Bundle();
            params.putString("NOT_TYPE", service.notificationType);
            params.putString("INSERTION", "TRUE");
            service.logNotificationEvent(params);
            break;
         }
         default:{
            var params = new Bundle();
            params.putString("NOT_TYPE", service.notificationType);
            params.putString("INSERTION", "TRUE");
            service.logNotificationEvent(params);
         }
      }
   }
}
