package com.peltator.viewmodel;

import com.peltator.components.utils.ErrorCallback;
import com.peltator.model.ProductRepository;
import com.peltator.model.vos.ErrorVO;
import com.peltator.model.vos.UserVO;

/**
 * address is public and can also be read through getAddress.
 */
public class ProfileViewModel extends BaseViewModel {
    private ErrorCallback<ErrorVO> profileError = new ErrorCallback<>();
    public ErrorCallback<String> address = new ErrorCallback<>();

    /**
     * The result is reported only through profileError; address is not set here.
     */
    public void updateProfile(UserVO vo) {
        ProductRepository.getInstance().updateUserData(vo, profileError);
    }

    public void reset() {

    }

    public ErrorCallback<String> getAddress() {
        return address;
    }

    public ErrorCallback<ErrorVO> getError() {
        return profileError;
    }

    @Override
    public void onCleared() {

    }
}
