package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client3171282.BaseActivity;

/**
 * The shop server's calls that several screens share.
 */
public final class ApiClient {
	// home screen, web pages, viewers

	// accounts

	// shop home, item detail, comments
	public static CommentPageResult getCommentList(BaseActivity activity, String url, int page, int size) throws Exception {
		return new CommentPageResult(HttpClient.request(activity, ServerConfig.getServerUrl(activity, "") + url
				+ "&CurrentPage=" + page + "&PageSize=" + size + ServerConfig.getCommonParams(activity), 0, true, false));
	}

	public static CommentSubmitResult submitComment(BaseActivity activity, long sid, String text, long replyCommentId,
			long replyUserId, long uid, String picIds, String orderParams) throws Exception {
		return new CommentSubmitResult(HttpClient.request(activity, ServerConfig.getServerUrl(activity, "")
				+ "/weshop/item/WsCommentAdd." + ServerConfig.pageExtension + "?sid=" + sid + "&uid=" + uid
				+ "&Content=" + URLEncoder.encode(text) + "&ReplyCommentID=" + replyCommentId + "&ReplyUserID="
				+ replyUserId + "&PicIDs=" + picIds + "&" + orderParams + ServerConfig.getCommonParams(activity), 0,
				true, false));
	}

	public static AppConfig deleteComment(BaseActivity activity, long commentId) throws Exception {
		return new AppConfig(HttpClient.request(activity, ServerConfig.getServerUrl(activity, "")
				+ "/weshop/item/WsCommentDel." + ServerConfig.pageExtension + "?CommentID=" + commentId
				+ ServerConfig.getCommonParams(activity), 0, true, false).getObject("StatusInfo"));
	}

	public static FriendDynamicList getFriendDynamicList(Context context, int page, int size) throws Exception {
		return new FriendDynamicList(HttpClient.request(context, ServerConfig.getServerUrl(context, "")
				+ "/weshop/user/WsFriendDynamics." + ServerConfig.pageExtension + "?CurrentPage=" + page
				+ "&PageSize=" + size + ServerConfig.getCommonParams(context), 0, true, false));
	}

	// order submit

	// paying

	// after the order

	// around shops, maps, share
}
