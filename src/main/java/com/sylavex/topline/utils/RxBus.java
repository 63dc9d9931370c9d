/*
 * A process-wide event bus that keeps a list of PublishSubjects for each event key. register adds
 * a subject and hands it out as an Observable, post pushes a value into every subject under a key,
 * and unregister removes one subject. Keys are compared by equals, so the one-argument post only
 * reaches subscribers registered under the content's simple class name string.
 */
package com.sylavex.topline.utils;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于RxJava2的event bus
 * 页面初始化：RxBus.getInstance().register(event, Object.class);
 *           event可为Context或String, 详细说明{@link #register(Object, Class)}
 * 消息传递：RxBus.getInstance().post(event, Object);
 *          需要传递的消息Object, 详细说明{@link #post(Object)}
 * 页面销毁：RxBus.getInstance().unregister(event, Observable);
 */
public class RxBus {

    private ConcurrentHashMap<Object, List<Subject>> maps;

    /**
     * The class loader creates the single instance on the first getInstance call, without locking.
     */
    private static class RxBusHolder {
        private static RxBus instance = new RxBus();
    }

    private RxBus() {
        maps = new ConcurrentHashMap<>();
    }

    public static RxBus getInstance() {
        return RxBusHolder.instance;
    }

    /**
     * 初始化页面注册消息
     *
     * @param event    {@summary 建议使用object,已经设定好的实体对象；也可使用Context，页面独有对象，拓展方便}
     * @param <T>
     * @return
     */
    public synchronized <T> Observable<T> register(@NonNull Object event, @NonNull Class<T> eventType) {
        List<Subject> subjects = maps.get(event);
        if (null == subjects) {
            subjects = new CopyOnWriteArrayList<>();
            maps.put(event, subjects);
        }
        Subject<T> subject = PublishSubject.create();
        subjects.add(subject);
        return subject;
    }

    /**
     * 页面销毁注销订阅消息
     *
     * @param event       消息类型
     * @param observable
     */
    public synchronized void unregister(@NonNull Object event, @NonNull Observable observable) {
        List<Subject> subjects = maps.get(event);
        if (null != subjects) {
            // This works because register hands out the subject itself; any other observable
            // removes nothing. Emptied lists are dropped so that dead keys do not stay in the map.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                maps.remove(event);
            }
        }
    }

    /**
     * 发送消息事件
     *
     * @param content  直接使用传递消息实体类，也可传递Object，使用instance of识别
     */
    public void post(@NonNull Object content) {
        post(content.getClass().getSimpleName(), content);
    }

    @SuppressWarnings("unchecked")
    public void post(@NonNull Object event, @NonNull Object content) {
        // Not synchronized; the copy-on-write list lets it iterate a snapshot while register or
        // unregister change it. With no subscribers, the content is discarded, not queued.
        List<Subject> subjects = maps.get(event);
        if (null != subjects && !subjects.isEmpty()) {
            for (Subject subject : subjects) {
                subject.onNext(content);
            }
        }
    }
}
