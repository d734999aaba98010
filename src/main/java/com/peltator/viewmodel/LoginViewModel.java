/*
 * Runs Facebook login through the LoginModel singleton and exposes a success flag, an error holder
 * and the inherited loading flag.
 */
package com.peltator.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.facebook.CallbackManager;
import com.peltator.components.utils.ErrorCallback;
import com.peltator.model.LoginModel;
import com.peltator.model.ProductRepository;
import com.peltator.model.vos.ErrorVO;

public class LoginViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> success = new MutableLiveData<>();
    private ErrorCallback<ErrorVO> loginError = new ErrorCallback<>();

    /**
     * The callback manager is handed straight to the model.
     */
    public void loginWithFacebook(CallbackManager callbackManager) {
        LoginModel.getInstance().loginWithFacebook(callbackManager, success, loginError, getLoading());
    }

    /**
     * Clearing re-runs LoginModel.init() rather than destroying the model.
     */
    @Override
    public void onCleared() {
        LoginModel.init();
    }

    public MutableLiveData<ErrorVO> getError() {
        return loginError;
    }

    public MutableLiveData<Boolean> getSuccess() {
        return success;
    }

    /**
     * Login state comes from ProductRepository, not from LoginModel.
     */
    public boolean isLoggedIn() {
        return ProductRepository.getInstance().isLoggedIn();
    }

    /**
     * Unlike HomeViewModel.logout, this calls LoginModel.destroy() and passes no loading flag.
     */
    public void logout() {
        LoginModel.destroy();
    }
}
