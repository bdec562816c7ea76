package com.quatelor.live.module.settings.language;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.LanguageUtil;

/**
 * View model of the language pages: the app's language (stored, and made the process locale, which
 * the app's texts and its translations follow) and the languages the user speaks (stored on this
 * device).
 */
public class LanguageViewModel extends CommonViewModel<DataRepository> {
    /** The languages the pages offer, as language tags. */
    static final String[] LANGUAGES = {"ar", "de", "en", "es", "fr", "hi", "id", "it", "ja", "ko", "pt",
            "ru", "th", "tr", "vi", "zh"};
    private static final String KEY_SPEAK_LANGUAGES = "speak_languages";

    public LanguageViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /** The language the app runs in now. */
    public String getAppLanguage() {
        return LanguageUtil.getAppLanguage();
    }

    /** Stores code as the app's language and applies it. */
    public void setAppLanguage(String code) {
        mModel.setLanguageCode(code);
        applyLanguage(getApplication(), code);
    }

    /** The languages the user speaks, in the order of {@link #LANGUAGES}. */
    public List<String> getSpeakLanguages() {
        return mModel.getCacheList(KEY_SPEAK_LANGUAGES, String.class);
    }

    public void setSpeakLanguages(List<String> codes) {
        List<String> ordered = new ArrayList<>();
        for (String code : LANGUAGES) {
            if (codes.contains(code)) {
                ordered.add(code);
            }
        }
        mModel.saveCache(KEY_SPEAK_LANGUAGES, ordered);
    }

    /** The language's name in that language, e.g. "español" for "es". */
    public static String displayName(String code) {
        Locale locale = Locale.forLanguageTag(code);
        return capitalize(locale.getDisplayLanguage(locale), locale);
    }

    /** The language's name in the app's language. */
    static String localName(String code) {
        return capitalize(Locale.forLanguageTag(code).getDisplayLanguage(), Locale.getDefault());
    }

    /**
     * Makes code (a language tag; nothing when empty) the locale of the process and of the
     * application's resources. Screens opened afterwards use it.
     */
    public static void applyLanguage(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        Locale locale = Locale.forLanguageTag(code);
        Locale.setDefault(locale);
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static String capitalize(String name, Locale locale) {
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
