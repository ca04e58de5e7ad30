/*
 * Static helpers for bitmaps, number and text formatting, screen units, resource lookup by name
 * and a login check. No helper keeps any state. md5 also supplies the cache file names used when
 * images are downloaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.MyApplication;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public final class ImageUtils
{
    static {
        String badBrowserAd[] = { ".taobao.com", ".tmall.com", ".alipay.com", ".etao.com" };
    }

	/**
	 * Returns 32 lowercase hex digits, or an empty string if hashing fails. Characters outside
	 * US-ASCII become '?' before hashing.
	 */
	public static String md5(String s)
	{
		String hash = "";
		try
		{
			MessageDigest messagedigest = MessageDigest.getInstance("MD5");
			messagedigest.update(s.getBytes("US-ASCII"));
			byte digest[] = messagedigest.digest();
			StringBuffer stringbuffer = new StringBuffer();
			for (int i = 0; i < digest.length; i++)
			{
				// The high nibble comes first: byte 0x3a gives '3' then 'a', and -1 (0xff) gives
				// 'f' then 'f', because the masks drop the sign bits.
				stringbuffer.append(Character.forDigit((digest[i] & 0xf0) >> 4, 16));
				stringbuffer.append(Character.forDigit(digest[i] & 0xf, 16));
			}
			hash = stringbuffer.toString();
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return hash;
	}

    /**
     * Inserts a comma every three digits from the right. For "1234567" the offset drops to 4, then
     * 1, building ",567", then ",234,567", then "1,234,567". Both "123" and "" come back
     * unchanged.
     */
    public static String formatThousands(String str)
    {
        String thousand = "";
        int offset = str.length();
        while ((offset -= 3) > 0) {
        	thousand = "," + str.substring(offset, offset + 3) + thousand;
        }
        thousand = str.substring(0, offset + 3) + thousand;
        return thousand;
    }
	
    /**
     * Draws the bitmap with no saturation at alpha 120 of 255 onto a new transparent ARGB_8888
     * bitmap of the same size. The result is grey and partly see-through.
     */
    public static Bitmap toGrayscale(Bitmap bitmap) {
    	int height = bitmap.getHeight();
    	int weight = bitmap.getWidth();
    	Bitmap bmpGrayscale;
    	try {
    		bmpGrayscale = Bitmap.createBitmap(weight, height, Bitmap.Config.ARGB_8888);
    	} catch(OutOfMemoryError e) {
    		bmpGrayscale = Bitmap.createBitmap(weight, height, Bitmap.Config.ARGB_8888);
    	}
    	Canvas canvas = new Canvas(bmpGrayscale);
    	Paint paint = new Paint();
    	ColorMatrix colorMatrix = new ColorMatrix();
    	colorMatrix.setSaturation(0);
    	ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
    	paint.setColorFilter(colorMatrixFilter);
    	paint.setAlpha(120); 
    	canvas.drawBitmap(bitmap, 0, 0, paint);
    	return bmpGrayscale;
    }
    
    public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap=null;
		try{
			// Needs a positive intrinsic width and height. Opaque drawables get RGB_565, and
			// others get ARGB_8888 so their alpha is kept. Running out of memory returns null.
			bitmap=Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(),
					drawable.getOpacity()!= PixelFormat.OPAQUE? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
			Canvas canvas=new Canvas(bitmap);
			drawable.setBounds(0, 0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawable.draw(canvas);
		}catch(OutOfMemoryError e){
			if(bitmap!=null&&!bitmap.isRecycled()){  
                bitmap.recycle();  
            }
			bitmap = null;
		}
		return bitmap;
    }
    
	public static Drawable bitmapToDrawable(Bitmap bitmap) {
		BitmapDrawable bd=new BitmapDrawable(bitmap);
		return bd;
	}
    
	public static int getScreenWidthDp(Activity activity)
	{
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// For example, 1080 pixels at density 3.0 gives 360.
		return (int) ((float) displaymetrics.widthPixels/ displaymetrics.density);
	}
	
	public static int dpToPx(Context context, int dp) {
		// Adding 0.5 before truncating rounds positive results: 3 dp at density 1.5 is 4.5, then
		// 5.0, so the result is 5.
		return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5F);
	}
	
	public static int dpToPx(Context context, float dp) {
		return (int) ((dp * context.getResources().getDisplayMetrics().density )+ 0.5F);
	}
	
	public static int scaleSize(int size, int factor, boolean flag)
	{
		int i = 0;
		if (factor > 320)
		{
			factor = 320;
		}
		// factor is capped at 320 and size is scaled by factor/320 in integer maths. Size 100 with
		// factor 240 gives 75, and with factor 480 it gives 100.
		i = factor * size / 320;
		return i;
	}
		
	/**
	 * PNG is lossless, so the quality value has no effect. When recycleSource is true, the source
	 * bitmap is recycled and must not be used afterwards.
	 */
	public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycleSource)
	{
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, bytearrayoutputstream);
		if (recycleSource)
		{
			bitmap.recycle();
		}
		byte bytes[] = bytearrayoutputstream.toByteArray();
		try
		{
			bytearrayoutputstream.close();
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return bytes;
		
	}
	
	public static boolean checkLogin(Context context)
	{
		Intent intent = null;
		// When not logged in, it opens BaseActivity with action type 200001 for a result under
		// request code 60234 and returns false. context must be an Activity for that cast to work.
		if (!MyApplication.isLoggedIn)
		{
			intent = new Intent(context, BaseActivity.class );
			ActionItem actionitem = new ActionItem();
			actionitem.actionType = 200001;
			intent.putExtra("ActionItem",  actionitem);
			((Activity) context).startActivityForResult(intent, 60234);
			return false;
		} else
		{
			return true;
		}
	}
	
	public static int getLayoutId(Context context, final String layoutname) {
		// getIdentifier returns 0 when no resource with that name and type exists in the app
		// package.
		return context.getResources().getIdentifier(layoutname, "layout", context.getPackageName());
	}
	
	public static int getDrawableId(Context context, final String drawablename) {
		return context.getResources().getIdentifier(drawablename, "drawable", context.getPackageName());
	}
	
	public static int getViewId(Context context, final String drawablename) {
		return context.getResources().getIdentifier(drawablename, "id", context.getPackageName());
	}
	
	public static String formatDecimal(double d)
	{
		// Uses the default locale, so 3.14159 becomes "3.14", or "3,14" where a comma is the
		// decimal separator.
		return String.format("%.2f", new Object[] {Double.valueOf(d)});
	}
	
}
