/*
 * Reuses UploadModel's API client and upload path unchanged for UserInfoPresenter.
 */
package com.evsalia.secretchat.model;

public class UserInfoModel extends UploadModel {
}
