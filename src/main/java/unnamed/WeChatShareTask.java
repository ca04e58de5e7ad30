/*
 * Builds a WeChat webpage share in the background, with a title, a description and an optional 100
 * by 100 PNG thumbnail downloaded from imageUrl. It sends the share through MyApplication.wxApi
 * with scene 1 when toTimeline is set, and scene 0 otherwise.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client3171282.MyApplication;

public final class WeChatShareTask extends AsyncTask {
    private String imageUrl;
    private String pageUrl;
    private String description;
    private String title;
    private boolean toTimeline;
    
    public WeChatShareTask(String imageUrl, String pageUrl, String description, String title, boolean toTimeline) {
    	this.imageUrl = imageUrl;
    	this.pageUrl = pageUrl;
    	this.description = description;
    	this.title = title;
    	this.toTimeline = toTimeline;
    }
    
	@Override
	protected final Object doInBackground(Object... params) {
		try {
			com.tencent.mm.sdk.openapi.WXWebpageObject code = new com.tencent.mm.sdk.openapi.WXWebpageObject();
			code.webpageUrl = pageUrl;
			com.tencent.mm.sdk.openapi.WXMediaMessage wxmedia = new com.tencent.mm.sdk.openapi.WXMediaMessage(code);
			wxmedia.title = title;
			wxmedia.description = description;
			// No thumbnail is attached for a null or empty imageUrl. Otherwise the image is
			// stretched to 100 by 100 whatever its aspect ratio.
			if (imageUrl != null && !imageUrl.equals("")) {
				java.io.InputStream thumbStream = new java.net.URL(imageUrl).openStream();
				Bitmap bmp1 = BitmapFactory.decodeStream(thumbStream);
				thumbStream.close();
				Bitmap bmp2 = Bitmap.createScaledBitmap(bmp1, 100, 100, true);
				bmp1.recycle();
				// Passing true makes bitmapToPngBytes recycle the scaled copy too.
				wxmedia.thumbData = ImageUtils.bitmapToPngBytes(bmp2,true);
			}
			
			com.tencent.mm.sdk.openapi.SendMessageToWX.Req req = new com.tencent.mm.sdk.openapi.SendMessageToWX.Req();
			// The literal is never null, so the transaction id is "webpage" followed by the
			// current time in milliseconds.
			req.transaction = "webpage" == null ? String.valueOf(System.currentTimeMillis()) : "webpage" + System.currentTimeMillis();
			req.message = wxmedia;
			req.scene = toTimeline ? 1 : 0;
			MyApplication.wxApi.sendReq(req);
		}catch(Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
