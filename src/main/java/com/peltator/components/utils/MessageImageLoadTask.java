/*
 * Downloads the image at the first URL argument as a 200 by 100 bitmap, then hands the message's
 * title, body and that bitmap to the callback's showNotification. The download runs on the
 * background thread and the hand-off runs on the UI thread. The callback must be a
 * TaskContextHolder and the context an Activity, or the casts in onPostExecute throw.
 */
package com.peltator.components.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.peltator.components.TaskContextHolder;
import com.peltator.model.vos.messagesvos.MessageVO;

public class MessageImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    private Object callback;
    private MessageVO message;
    @SuppressLint("StaticFieldLeak")
    private Context context;

    public MessageImageLoadTask(Object callback, MessageVO message, Context context) {
        this.callback = callback;
        this.message = message;
        this.context = context;
    }


    @Override
    protected Bitmap doInBackground(String... url) {
        Bitmap bitmap = null;

        try {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                    .asBitmap();
            // Only the first URL is used. A call with no arguments fails here, and the catch below
            // turns that into a null bitmap.
            requestBuilder.load(url[0]);

            // get blocks until Glide finishes loading, which is why this runs in doInBackground.
            bitmap = requestBuilder.submit(200, 100).get();
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            Log.e("OOM occurred", e.getMessage());
            e.printStackTrace();

        }
        // Stays null after any caught failure, so showNotification can receive a null bitmap.
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        ((TaskContextHolder)callback).showNotification(message.getTitle(),message.getMessage(),bitmap);
    }
}
