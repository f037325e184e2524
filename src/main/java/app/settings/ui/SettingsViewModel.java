/*
 * ViewModel for the settings screen that only stores the remote repository passed in and adds no
 * behavior of its own.
 */
package app.settings.ui;

import viewmodel.BaseViewModel;

import com.base.data.domain.repository.RemoteRepository;

public final class SettingsViewModel extends BaseViewModel {
    public final RemoteRepository remoteRepository;

    public SettingsViewModel(RemoteRepository remoteRepository) {
        super();
        this.remoteRepository = remoteRepository;
    }
}
