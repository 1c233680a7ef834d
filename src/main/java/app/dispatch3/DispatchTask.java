package app.dispatch3;

import app.databinding.ChoiceBinding;
import app.databinding.ListBinding;
import app.databinding.OptionBinding;
import app.dispatch2.ConnectionStates;
import app.dispatch2.ThreadHandler;
import app.dispatch2.CallbackTask;
import app.event.EventDispatcher;
import app.focus.FocusTask;
import app.grid.GridHost;
import app.input.PopupStateHolder;
import app.input.ToggleHolder;
import app.items.ItemHolder;
import app.items.ItemListHolder;
import app.list.ListAdapterHolder;
import app.list.ListAdapterView;
import app.listener.EventAction;
import app.listing.ListItemsHolder;
import app.message.ItemEvent;
import app.panel.AudioSessionHolder;
import app.panel.TrackHolder;
import app.picker.DanmakuHolder;
import app.picker.EpisodeListHolder;
import app.picker.PositionPicker;
import app.picker.TrackPicker;
import app.playback.PlaybackItem;
import app.playback.PlaybackSource;
import app.analytics.PlayerState;
import app.analytics.PlayerHolder;
import app.setting.OptionSet;
import app.ui.OptionDialog;
import app.ui.StateHolder;
import app.util.ThreadHolder;
import app.work.LoadHolder;
import app.work.ViewHost;

import android.content.Context;
import android.media.AudioManager;
import android.os.HandlerThread;

import androidx.leanback.widget.VerticalGridView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.bean.Track;
import com.fongmi.android.tv.ui.activity.CacheInfoActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.adapter.SelectionAdapter;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;
import com.github.catvod.crawler.Spider;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// Classe responsável por realizar diferentes tarefas agendadas,
// dependendo do valor de "kind", sendo a maioria delas operações de UI ou atualização de estado.
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Calcula o tamanho e o formata para exibição.
                long appCacheSize = com.bumptech.glide.FileUtil.getSize(com.bumptech.glide.BaseHelper.getAppCacheDirectory());
                String formattedCacheSize;

                // Zero and negative sizes skip the logarithm, which would give minus infinity or
                // NaN for them.
                if (appCacheSize <= 0L) {
                    formattedCacheSize = "0 KB";
                } else {
                    // Define unidades de medida para exibição.
                    String[] units = new String[]{"bytes", "KB", "MB", "GB", "TB"};
                    double sizeDouble = appCacheSize;
                    // The unit index is the whole number of 1024 powers in the size. For example
                    // 1536 bytes gives log base 1024 of about 1.06, so index 1 and the result is
                    // 1.5 KB.
                    int unitIndex = (int) (Math.log10(sizeDouble) / Math.log10(1024.0));
                    DecimalFormat formatter = new DecimalFormat("#,##0.#");
                    // The index is never negative because the size is at least 1 here. Sizes of
                    // 1024 to the fifth power or more would give index 5 and overflow the units
                    // array.
                    formattedCacheSize = formatter.format(sizeDouble / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
                }
                // The text is handed back to the activity through App.post as a separate task of
                // kind 29, not set directly from this task.
                App.post(new app.dispatch.DispatchTask((CacheInfoActivity) this.target, formattedCacheSize, 29));
                break;
            case 1:
                // Notifica a faixa de itens da lista.
                ListItemsHolder listItems = (ListItemsHolder) this.target;
                int itemCount = ((ArrayList) listItems.items).size();
                ((ListAdapterView) listItems.view).updateRange(0, itemCount);
                break;
            case 2:
                // Atualiza toda a faixa de itens.
                ListAdapterHolder listFilters = (ListAdapterHolder) this.target;
                listFilters.refreshRange(0, listFilters.getItemCount());
                break;
            case 3:
                // Destrói o Spider, liberando recursos associados.
                ((Spider) this.target).destroy();
                break;
            case 4:
                // Move a grade para a primeira posição.
                ((CustomVerticalGridView) ((GridHost) this.target).binding
                        .grid).moveToPosition(0);
                break;
            case 5:
                // Grava false em "boot_live" e abre a LiveActivity.
                Boolean bootLive = Boolean.FALSE;
                // The false value is stored under boot_live before LiveActivity starts from the
                // application context.
                com.bumptech.glide.AppUtil.put(bootLive, "boot_live");
                App app = App.instance;
                LiveActivity.launch(app);
                break;
            case 6:
                // Encerra o HandlerThread.
                ((HandlerThread) this.target).quit();
                break;
            case 7:
                ((CarouselLayoutManager) this.target).refreshKeylineState();
                break;
            case 8:
                // Limpa a lista, se houver, e atualiza o holder.
                ItemHolder items = (ItemHolder) this.target;
                ItemListHolder itemListHolder = items.list;
                // The list is optional. update runs even when it is null.
                if (itemListHolder != null) {
                    itemListHolder.clear();
                }
                items.update();
                break;
            case 9:
                // Publica um evento com a chave do item.
                ItemListHolder target = (ItemListHolder) this.target;
                String source = target.key;
                EventDispatcher.getInstance().post(
                        new ItemEvent(source, 5, 0, -1));
                break;
            case 10:
                // Envia o evento 1028 e esvazia os listeners.
                PlayerHolder playerVm = (PlayerHolder) this.target;
                // One event time is created and shared by the sent event and its EventAction. The
                // listeners are flushed only after the event has been sent.
                PlayerState st = playerVm.newState();
                playerVm.report(st,
                        1028,
                        new EventAction(
                                st,
                                14));
                playerVm.listeners.flush();
                break;
            case 11:
                // Decrementa o contador no LoadHolder e libera quando atinge zero,
                // indicando que a ação foi concluída.
                LoadHolder holder = (LoadHolder) this.target;
                // The whole check and decrement run under the holder lock so concurrent
                // completions cannot lose a decrement or complete twice.
                synchronized(holder.lock) {
                    // Once cancelled, further completions are ignored and the counter stays
                    // unchanged.
                    if (!holder.cancelled) {
                        holder.pending--;
                        // A count below zero means more completions arrived than were pending.
                        // That is reported as an IllegalStateException through fail, while exactly
                        // zero completes the holder.
                        if (holder.pending <= 0L) {
                            if (holder.pending < 0L) {
                                Throwable ise = new IllegalStateException();
                                holder.fail(ise);
                            } else {
                                holder.complete();
                            }
                        }
                    }
                }
                break;
            case 12:
                // Rola até o início da lista.
                ViewHost dbbHolder = (ViewHost) this.target;
                ((ListBinding) dbbHolder.binding).recycler.scrollToItem(0);
                break;
            case 13:
                // Rola até uma posição específica (posição de foco).
                StateHolder holder3 = (StateHolder) this.target;
                ((ListBinding) holder3.binding).recycler.scrollToItem(holder3.position);
                break;
            case 14:
                // Rola até o danmaku selecionado
                // ou até o primeiro item como fallback.
                DanmakuHolder danmakuHolder = (DanmakuHolder) this.target;
                CustomRecyclerView danmakuList = (CustomRecyclerView) danmakuHolder.binding.list;

                // The selected index falls back to 0 when nothing is selected, and also when the
                // list is empty.
                int i2 = 0;
                while (true) {
                    ArrayList currentItems =
                            ((ArrayList) danmakuHolder.adapter.items);
                    // The size is read again on each pass, so the bound follows the adapter list
                    // at that moment.
                    if (i2 >= currentItems.size()) {
                        i2 = 0;
                        break;
                    }
                    Danmaku danmaku = (Danmaku) currentItems.get(i2);

                    if (danmaku.isSelected()) {
                        break;
                    }
                    i2++;
                }
                danmakuList.scrollToItem(i2);
                break;
            case 15:
                // Rola até o início da lista.
                ViewHost dbbHolder2 = (ViewHost) this.target;
                ((ListBinding) dbbHolder2.binding).recycler.scrollToItem(0);
                break;
            case 16:
                // Rola até a posição selecionada no adapter.
                OptionDialog topBarHolder = (OptionDialog) this.target;
                ((OptionBinding) topBarHolder.binding).recycler.scrollToItem(
                        ((SelectionAdapter) topBarHolder.adapter).selected);
                break;
            case 17:
                // Seleciona o episódio ativo, ou o primeiro,
                // e agenda o foco nele.
                EpisodeListHolder episodeListHolder = (EpisodeListHolder) this.target;
                ArrayList eps = (ArrayList) episodeListHolder.adapter.items;
                int episodeCount2 = eps.size();

                // The first activated episode wins. With none activated, or an empty list,
                // position 0 is used.
                int i3 = 0;
                while (true) {
                    if (i3 >= episodeCount2) {
                        i3 = 0;
                        break;
                    }
                    Episode episode =
                            (Episode) ((ArrayList) episodeListHolder
                            .adapter.items).get(i3);

                    if (episode.isActivated()) {
                        break;
                    }
                    i3++;
                }
                ((VerticalGridView) episodeListHolder.binding.grid)
                        .setSelectedPosition(i3);
                ((VerticalGridView) episodeListHolder.binding.grid)
                        .postDelayed(new FocusTask(
                                episodeListHolder,
                                i3,
                                7),
                        300L);
                break;
            case 18:
                // Rola até a posição inicial.
                OptionDialog dbbHolder3 = (OptionDialog) this.target;
                ((ListBinding) dbbHolder3.binding).recycler.scrollToItem(
                        ThreadHolder.getStartPosition());
                break;
            case 19:
                // Rola até o valor atual das opções.
                OptionDialog dbbHolder4 = (OptionDialog) this.target;
                CustomRecyclerView recyclerView = ((OptionBinding) dbbHolder4.binding).recycler;
                OptionSet optionSet = PlaybackSource.options;
                List values = optionSet.getValues();
                Object item = optionSet.getValue();
                // indexOf returns -1 when the current value is not among the values. That -1 is
                // passed on to scrollToItem unchanged.
                int index = values.indexOf(item);
                recyclerView.scrollToItem(index);
                break;
            case 20:
                // Rola até o topo
                OptionDialog dbbHolder5 = (OptionDialog) this.target;
                ((ListBinding) dbbHolder5.binding).recycler.scrollToItem(0);
                break;
            case 21:
                // Rola até a última posição.
                OptionDialog dbbHolder6 = (OptionDialog) this.target;
                CustomRecyclerView rv2 = ((ListBinding) dbbHolder6.binding).recycler;
                int last = ThreadHolder.getLastPosition();
                rv2.scrollToItem(last);
                break;
            case 22:
                // Rola até a posição indicada pelo adapter.
                PositionPicker info = (PositionPicker) this.target;
                CustomRecyclerView rv3 =
                        (CustomRecyclerView) info.binding.list;

                int i4 = info.adapter.position;
                rv3.scrollToItem(i4);
                break;
            case 23:
                // Rola até o item atual.
                StateHolder hgbHolder = (StateHolder) this.target;
                CustomRecyclerView rv4 =
                        (CustomRecyclerView) ((ChoiceBinding) hgbHolder.ref).list;
                PlaybackItem item2 = PlaybackSource.item;
                List speeds3 = item2.getItems();
                Object key2 = item2.getCurrent();
                // As above, a current item missing from the list yields -1 for scrollToItem.
                int index2 = speeds3.indexOf(key2);
                rv4.scrollToItem(index2);
                break;
            case 24:
                // Rola até a faixa selecionada, ou até a primeira.
                TrackPicker trackBtnHolder = (TrackPicker) this.target;
                CustomRecyclerView vgv =
                        (CustomRecyclerView) trackBtnHolder.binding.recycler;

                ArrayList trackItems =
                        (ArrayList) trackBtnHolder.adapter.items;
                // The first selected track wins. With none selected the scroll falls back to
                // position 0.
                int selStart = 0;

                while (selStart < trackItems.size()) {
                    Track trackObj =
                            (Track) trackItems.get(selStart);
                    if (trackObj.isSelected()) {
                        break;
                    }
                    selStart++;
                }
                // This covers both an empty list and a list where no track is selected.
                if (selStart >= trackItems.size()) {
                    selStart = 0;
                }

                vgv.scrollToItem(selStart);
                break;
            case 25:
                ToggleHolder touchPanelView =
                        (ToggleHolder) this.target;
                touchPanelView.setActive(true);
                break;
            case 26:
                // Atualiza o estado de popup no PopupStateHolder.
                PopupStateHolder stateHolder =
                        (PopupStateHolder) this.target;

                // The popup state is read once, so the icon and the stored flag always agree.
                boolean isPopupShown =
                        stateHolder.autoComplete.isPopupShowing();

                stateHolder.updateIcon(isPopupShown);

                stateHolder.popupShown = isPopupShown;
                break;
            case 27:
                // Força novo layout no TextInputLayout.
                ((TextInputLayout) this.target).editText.requestLayout();
                break;
            case 28:
                // Muda o estado do painel para 3 se a opção estiver ativa.
                TrackHolder sliderHolder =
                        (TrackHolder) this.target;
                // The sheet changes state to 3, without the second-argument option, only when the
                // config is enabled. Otherwise nothing happens.
                if (sliderHolder.config.enabled) {
                    sliderHolder.sheet.behavior
                            .changeState(
                                    3,
                                    false);
                }
                break;
            default:
                // Gera um ID de sessão de áudio, guarda-o e o repassa ao handler
                // se a thread dele ainda estiver viva.
                AudioSessionHolder sessionHolder =
                        (AudioSessionHolder) this.target;

                // kind2 is read here but not used further in this branch.
                int kind2 = ConnectionStates.kindValue;

                Context context =
                        sessionHolder.context;

                AudioManager manager =
                        ThreadHolder.getAudioManager(context);

                // A new session id is generated on every run, and holder5.value holds it even when
                // it is not forwarded.
                int sessionIdVal = manager.generateAudioSessionId();
                Integer sessionId = sessionIdVal;

                StateHolder holder5 =
                        sessionHolder.state;
                holder5.value = sessionId;

                CallbackTask action5 =
                        new CallbackTask(
                                holder5,
                                sessionId,
                                0);
                ThreadHandler thread5 =
                        (ThreadHandler) holder5.ref;
                // The handler thread is checked first so nothing is posted to a handler whose
                // thread has already ended.
                Thread thObj = thread5.handler.getLooper().getThread();
                boolean isAlive = thObj.isAlive();

                if (isAlive) {
                    // Executa a ação no thread.
                    thread5.post(action5);
                }
                break;
        }
    }
}
