/*
 * Runs the user's own photo album: adding one picture and deleting photos, keeping the stored
 * session and the view's grid in step. Callers subscribe UploadCallback to a token request, and
 * DeleteCallback to a delete request. Inside UploadCallback's success the compressed file is
 * uploaded and its key is added to the album. Both paths end in saveSession, which stores the
 * returned user and rebuilds the grid list with the add tile last.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.MediaChoseBean;
import com.evsalia.secretchat.bean.request.MediaKeyRequest;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.contract.MyAlbumContract;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.model.MyAlbumModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class MyAlbumPresenter extends BasePresenter<MyAlbumModel, MyAlbumContract.View> {

    /**
     * MyAlbumModel supplies upload(path), which emits the stored key, and api, which photosAdd is
     * called on.
     */
    public MyAlbumPresenter() {
        model = new MyAlbumModel();
    }

    /**
     * The photo keys, then the add tile.
     */
    public static List<MediaChoseBean> toMediaList(List<String> photos) {
        // Example: photos [p1, p2] gives three beans: p1, p2, then the add tile. Null photos give
        // a list holding only the add tile, so the grid always has its add entry.
        List<MediaChoseBean> list = new ArrayList<>();
        if (photos != null) {
            for (String photo : photos) {
                MediaChoseBean bean = new MediaChoseBean();
                bean.setImagePath(photo);
                list.add(bean);
            }
        }
        MediaChoseBean add = new MediaChoseBean();
        add.setAddTag(true);
        list.add(add);
        return list;
    }

    /**
     * Stores the server's user in the session singleton and refreshes it before building the list,
     * so the session and the grid show the same photos. user must be non-null because getPhotos is
     * called on it.
     */
    private static List<MediaChoseBean> saveSession(UserInfoBean user) {
        AppHolder session = AppHolder.SessionHolder.getInstance();
        session.userInfo = user;
        session.refresh();
        return toMediaList(user.getPhotos());
    }

    /**
     * With the storage token: uploads the compressed photo and adds its key to the album.
     */
    public static class UploadCallback extends ApiCallback<String> {
        private final MyAlbumPresenter presenter;
        private final String path;

        public UploadCallback(MyAlbumPresenter presenter, String path) {
            this.presenter = presenter;
            this.path = path;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Start is signalled only when the token request is subscribed. The upload and add
            // calls that follow signal nothing until they succeed or fail.
            presenter.getView().onUploadStart();
        }

        @Override
        public void onSuccess(String token) {
            // The key emitted by the upload is wrapped in MediaKeyRequest and added to the album,
            // and the server answers with the updated user. An error in either step reaches
            // onUploadFailed with the Throwable's message. The view is cast to LifecycleProvider,
            // so it must implement that interface.
            presenter.model.upload(path)
                    .flatMap(key -> presenter.model.api.photosAdd(new MediaKeyRequest(key)).compose(new ResponseTransformer<>()))
                    .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                    .subscribe(user -> presenter.getView().onUploadSuccess(saveSession(user)),
                            e -> presenter.getView().onUploadFailed(e.getMessage()));
        }

        @Override
        public void onFailure(ApiException e) {
            // A failed token request ends the upload here, and the file is never sent.
            presenter.getView().onUploadFailed(e.message);
        }
    }

    public static class DeleteCallback extends ApiCallback<UserInfoBean> {
        private final MyAlbumPresenter presenter;

        public DeleteCallback(MyAlbumPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().onDeleteStart();
        }

        @Override
        public void onSuccess(UserInfoBean user) {
            // The updated user replaces the session, and the rebuilt list, with the add tile last,
            // goes to the view.
            presenter.getView().onDeleteSuccess(saveSession(user));
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onDeleteFailed(e.message);
        }
    }
}
