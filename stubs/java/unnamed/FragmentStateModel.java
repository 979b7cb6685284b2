// Stand-in for androidx fragment's FragmentManagerViewModel: the retained fragment state of one manager.
package unnamed;

public final class FragmentStateModel extends ViewModelBase {
    public final boolean stateAutomaticallySaved;

    public FragmentStateModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
