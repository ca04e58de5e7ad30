/*
 * Background job that saves the receiver address from the add view. A new address goes out as a
 * direct request; an existing one is updated through ApiClient. Success finishes the activity with
 * the address attached as ReceiverInfo, failure posts an error runnable to the view's UI handler,
 * and the loading dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3171282.BaseActivity;
import cn.zhui.client3171282.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverAddressSubmitTask implements Runnable {
	
	final ReceiverAddressSubmitClickListener submitListener;
	
	ReceiverAddressSubmitTask(ReceiverAddressSubmitClickListener listener) {
		submitListener = listener;
	}
	
	@Override
    public final void run()
    {
        try
        {
        	// isModify chooses the path: false adds a new address, true updates the existing one.
        	if(!WeShopReceiverAddressAddView.isModify(submitListener.addView)) {
	            BaseActivity activity = WeShopReceiverAddressAddView.getActivity(submitListener.addView);
	            ReceiverAddress receiverAddress = WeShopReceiverAddressAddView.getReceiverAddress(submitListener.addView);
	            // Every address field goes into the query string. The postcode, street, receiver
	            // name and mobile number are URL-encoded, and the shared common params are
	            // appended last.
	            String url = ServerConfig.getServerUrl(activity, "") + "/weshop/user/WsReceiverAdd." + ServerConfig.pageExtension + "?Province=" + receiverAddress.provinceId + "&City=" + receiverAddress.cityId + "&District=" + receiverAddress.districtId + "&postCode=" + URLEncoder.encode(receiverAddress.postCode) + "&address=" + URLEncoder.encode(receiverAddress.address) + "&receiverName=" + 
	            URLEncoder.encode(receiverAddress.receiverName) + "&mobileNumber=" + URLEncoder.encode(receiverAddress.mobileNumber) + "&areaCode=" + receiverAddress.areaCode + "&phoneNumber=" + receiverAddress.phoneNumber + "&phoneExt=" + receiverAddress.phoneExt + "&IsDefault=" + receiverAddress.isDefault + ServerConfig.getCommonParams(activity);
	            
	            JsonNode response = HttpClient.request(activity, url, 0, true, false);
	            ReceiverAddressSubmitResult receiverAddressResult= new ReceiverAddressSubmitResult(response);
	            if(receiverAddressResult.status.success) {
	            	Intent intent = new Intent();
	            	// The id returned by the server is copied onto the address before the address
	            	// is handed back, so the new entry carries its server id.
	            	WeShopReceiverAddressAddView.getReceiverAddress(submitListener.addView).id = receiverAddressResult.addressId;
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverAddress(submitListener.addView));
		            WeShopReceiverAddressAddView.getActivity(submitListener.addView).setResult(10003, intent);
	            	WeShopReceiverAddressAddView.getActivity(submitListener.addView).finish();
	            } else {
	            	WeShopReceiverAddressAddView.getUiHandler(submitListener.addView).post(new ReceiverAddressSubmitErrorRunnable(this, receiverAddressResult));
	            }
        	} else {
        		AppConfig appConfig = ApiClient.updateReceiverAddress(WeShopReceiverAddressAddView.getActivity(submitListener.addView), WeShopReceiverAddressAddView.getReceiverAddress(submitListener.addView));
        		if(appConfig.success) {
                	Intent intent = new Intent();
    				intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverAddress(submitListener.addView));
    	            // Result code 10001 marks an edited address, against 10003 for a newly added
    	            // one, so the caller can tell the two apart.
    	            WeShopReceiverAddressAddView.getActivity(submitListener.addView).setResult(10001, intent);
                	WeShopReceiverAddressAddView.getActivity(submitListener.addView).finish();
	            } else {
	            	WeShopReceiverAddressAddView.getUiHandler(submitListener.addView).post(new ReceiverAddressEditErrorRunnable(this, appConfig));
	            }
        	}

	        submitListener.addView.loadingDialog.dismiss();
        } catch(Exception e) {
        	submitListener.addView.loadingDialog.dismiss();
        	e.printStackTrace();
        }
    }
}
