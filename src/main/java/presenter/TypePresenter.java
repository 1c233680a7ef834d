package presenter;

public final class TypePresenter {
}
