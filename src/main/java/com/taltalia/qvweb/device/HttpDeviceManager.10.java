package com.taltalia.qvweb.device;

import android.text.TextUtils;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.respond.DeviceRecordDay;
import com.taltalia.qvweb.device.bean.respond.DeviceSoundLightConfigResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemAudioResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmInputResp;
import com.taltalia.qvweb.device.bean.respond.GetDeviceStorageResp;
import com.taltalia.qvweb.device.bean.respond.GetSmartLightInfoResp;
import com.taltalia.qvweb.device.bean.respond.RecordSessionRes;
import com.taltalia.qvweb.device.bean.respond.ScreenFlipStateGetRes;
import com.taltalia.qvweb.device.bean.respond.SystemAbilityInfoResp;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvDeviceScreenFlipState;
import com.taltalia.qvweb.device.entity.QvDeviceSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Each query comes as a pair of helpers. The *Source method sends the request through DeviceApi,
 * and the matching *ResultSource wraps the response in an Observable that emits one mapped value
 * and then completes, or else signals a single error.
 */
public class HttpDeviceManager extends HttpBaseManager{

	/**
	 * Requests base disk info for the whole device. The index variant below maps its response the
	 * same way.
	 */
	private static ObservableSource storageInfoSource(QvDevice device, DeviceApi api) throws Exception{
		return api.getStorageInfo(DeviceRequestHelp.initSimpleEnvelope(device, "get.hdd.base"));
	}

	/**
	 * A null response or body gives -7. A non-zero device error is turned into an app code with
	 * convertCgiError.
	 */
	private static void storageInfoEmit(GetDeviceStorageResp res, ObservableEmitter emitter) throws Exception{
		if (res != null && res.getBody() != null){
			if (res.getBody().getError() == 0){
				GetDeviceStorageResp.Base base = res.getBody().getContent().getHdd().getBase();
				QvDeviceStorageInfo info = new QvDeviceStorageInfo();
				List<QvDeviceStorageInfo.Hdd> hddList = new ArrayList<>(base.getDataList().size());
				info.setHddList(hddList);
				info.setTotalSum(getLongValue(base.getTotalSum()));
				info.setFreeSum(getLongValue(base.getFreeSum()));
				for (GetDeviceStorageResp.Data data : base.getDataList()){
					QvDeviceStorageInfo.Hdd hdd = new QvDeviceStorageInfo.Hdd();
					// Only disks reported as present get name, attributes, type, sizes and group.
					// An absent disk keeps only its id and status.
					hdd.setExist(isCgiTrue(data.getExist()));
					hdd.setDiskId(data.getDiskId());
					hdd.setStatus(data.getStatus());
					if (hdd.isExist()){
						hdd.setName(data.getName());
						hdd.setAttributes(data.getAttr());
						hdd.setType(data.getType());
						hdd.setTotal(getLongValue(data.getTotal()));
						hdd.setFree(getLongValue(data.getFree()));
						hdd.setGroupId(data.getGroupId());
					}
					hddList.add(hdd);
				}
				emitter.onNext(info);
				emitter.onComplete();
			}else{
				EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(res.getBody().getError()));
			}
		}else{
			EmitterUtils.onError(emitter, -7);
		}
	}

	private static ObservableSource storageInfoResultSource(GetDeviceStorageResp res) throws Exception{
		return Observable.create(emitter -> storageInfoEmit(res, emitter));
	}

	/**
	 * Same request as storageInfoSource, but with index also passed to the envelope.
	 */
	private static ObservableSource storageInfoIndexSource(QvDevice device, int index, DeviceApi api) throws Exception{
		return api.getStorageInfo(DeviceRequestHelp.initSimpleEnvelope(device, "get.hdd.base", index));
	}

	private static void storageInfoIndexEmit(GetDeviceStorageResp res, ObservableEmitter emitter) throws Exception{
		if (res != null && res.getBody() != null){
			if (res.getBody().getError() == 0){
				GetDeviceStorageResp.Base base = res.getBody().getContent().getHdd().getBase();
				QvDeviceStorageInfo info = new QvDeviceStorageInfo();
				List<QvDeviceStorageInfo.Hdd> hddList = new ArrayList<>(base.getDataList().size());
				info.setHddList(hddList);
				info.setTotalSum(getLongValue(base.getTotalSum()));
				info.setFreeSum(getLongValue(base.getFreeSum()));
				for (GetDeviceStorageResp.Data data : base.getDataList()){
					QvDeviceStorageInfo.Hdd hdd = new QvDeviceStorageInfo.Hdd();
					hdd.setExist(isCgiTrue(data.getExist()));
					hdd.setDiskId(data.getDiskId());
					hdd.setStatus(data.getStatus());
					if (hdd.isExist()){
						hdd.setName(data.getName());
						hdd.setAttributes(data.getAttr());
						hdd.setType(data.getType());
						hdd.setTotal(getLongValue(data.getTotal()));
						hdd.setFree(getLongValue(data.getFree()));
						hdd.setGroupId(data.getGroupId());
					}
					hddList.add(hdd);
				}
				emitter.onNext(info);
				emitter.onComplete();
			}else{
				EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(res.getBody().getError()));
			}
		}else{
			EmitterUtils.onError(emitter, -7);
		}
	}

	private static ObservableSource storageInfoIndexResultSource(GetDeviceStorageResp res) throws Exception{
		return Observable.create(emitter -> storageInfoIndexEmit(res, emitter));
	}

	private static ObservableSource soundLightConfigSource(QvDevice device, int channelNo, DeviceApi api) throws Exception{
		return api.getSoundLightInfo(DeviceRequestHelp.getSoundLightConfig(device, channelNo));
	}

	/**
	 * Channels without sound/light control data are skipped. If none have it, the emitted config
	 * never has a channel list set.
	 */
	private static void soundLightConfigEmit(DeviceSoundLightConfigResp res, ObservableEmitter emitter) throws Exception{
		if (res != null && res.getBody()!= null){
			if (res.getBody().getError() == 0){
				QvDeviceSoundLightControlInfo config = new QvDeviceSoundLightControlInfo();
				List<DeviceSoundLightConfigResp.ChannelInfo> inChannelInfo = res.getBody().getContent().getChannel();
				List<QvDeviceSoundLightControlInfo.ChannelInfo> outChannelInfo = new ArrayList<>();
				if (inChannelInfo != null){
					for (int i = 0; i < inChannelInfo.size(); i++){
						DeviceSoundLightConfigResp.ChannelInfo inChannel = inChannelInfo.get(i);
						DeviceSoundLightConfigResp.SoundAndLightOneKeyCtrlInfo inSoundLight = inChannel.getSoundAndLightOneKeyCtrl();
						if (inSoundLight != null){
							int controlState = inSoundLight.getCtrlState();
							int preview = inSoundLight.getCtrlPreview();
							QvDeviceSoundLightControlInfo.ChannelInfo outChannel = new QvDeviceSoundLightControlInfo.ChannelInfo(inChannel.getId(),
									new QvDeviceSoundLightControlInfo.SoundAndLightOneKeyCtrlInfo(controlState, preview));
							outChannelInfo.add(outChannel);
							// The same list object is set each time, so setting it again just
							// keeps it pointing at the growing list.
							config.setChannelList(outChannelInfo);
						}
					}
				}
				emitter.onNext(config);
				emitter.onComplete();
			} else{
				EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(res.getBody().getError()));
			}
		}else{
			EmitterUtils.onError(emitter, -7);
		}
	}

	private static ObservableSource soundLightConfigResultSource(DeviceSoundLightConfigResp res) throws Exception{
		return Observable.create(emitter -> soundLightConfigEmit(res, emitter));
	}

	private static ObservableSource soundLightConfigIndexSource(QvDevice device, int channelNo, int index, DeviceApi api) throws Exception{
		return api.getSoundLightInfo(DeviceRequestHelp.getSoundLightConfig(device, channelNo, index));
	}

	/**
	 * Same mapping as soundLightConfigEmit, for the request built with an index.
	 */
	private static void soundLightConfigIndexEmit(DeviceSoundLightConfigResp res, ObservableEmitter emitter) throws Exception{
		if (res != null && res.getBody()!= null){
			if (res.getBody().getError() == 0){
				QvDeviceSoundLightControlInfo config = new QvDeviceSoundLightControlInfo();
				List<DeviceSoundLightConfigResp.ChannelInfo> inChannelInfo = res.getBody().getContent().getChannel();
				List<QvDeviceSoundLightControlInfo.ChannelInfo> outChannelInfo = new ArrayList<>();
				if (inChannelInfo != null){
					for (int i = 0; i < inChannelInfo.size(); i++){
						DeviceSoundLightConfigResp.ChannelInfo inChannel = inChannelInfo.get(i);
						DeviceSoundLightConfigResp.SoundAndLightOneKeyCtrlInfo inSoundLight = inChannel.getSoundAndLightOneKeyCtrl();
						if (inSoundLight != null){
							int controlState = inSoundLight.getCtrlState();
							int preview = inSoundLight.getCtrlPreview();
							QvDeviceSoundLightControlInfo.ChannelInfo outChannel = new QvDeviceSoundLightControlInfo.ChannelInfo(inChannel.getId(),
									new QvDeviceSoundLightControlInfo.SoundAndLightOneKeyCtrlInfo(controlState, preview));
							outChannelInfo.add(outChannel);
							config.setChannelList(outChannelInfo);
						}
					}
				}

				emitter.onNext(config);
				emitter.onComplete();
			} else{
				EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(res.getBody().getError()));
			}
		}else{
			EmitterUtils.onError(emitter, -7);
		}
	}

	private static ObservableSource soundLightConfigIndexResultSource(DeviceSoundLightConfigResp res) throws Exception{
		return Observable.create(emitter -> soundLightConfigIndexEmit(res, emitter));
	}

	private static ObservableSource systemAudioAbilityChannelSource(QvDevice device, int channelId, DeviceApi api) throws Exception{
		return api.getSystemAudioAbility(DeviceRequestHelp.getSystemAudioAbility(device, channelId));
	}

	/**
	 * Unlike systemAudioAbilityEmit, this checks for a null response or body (-7) and converts the
	 * device error with convertCgiError.
	 */
	private static void systemAudioAbilityChannelEmit(DeviceSystemAudioResp res, ObservableEmitter emitter) throws Exception{
		if (res != null && res.getBody()!= null){
			if (res.getBody().getError().intValue() == 0){
				// Emits only the audioset value from the msk0 ability option.
				int audioSet = res.getBody().getContent().getSys().getAbility().getOption().getMsk0().getAudioset();
				emitter.onNext(audioSet);
				emitter.onComplete();
			} else{
				EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(res.getBody().getError().intValue()));
			}
		}else{
			EmitterUtils.onError(emitter, -7);
		}
	}

	private static ObservableSource systemAudioAbilityChannelResultSource(DeviceSystemAudioResp res) throws Exception{
		return Observable.create(emitter -> systemAudioAbilityChannelEmit(res, emitter));
	}

	private static ObservableSource systemAudioAbilitySource(QvDevice device, DeviceApi api) throws Exception{
		return api.getSystemAudioAbility(DeviceRequestHelp.getSystemAudioAbility(device));
	}

	/**
	 * Device errors are passed on raw here, without convertCgiError.
	 */
	private static void systemAudioAbilityEmit(DeviceSystemAudioResp res, ObservableEmitter emitter) throws Exception{
		if (res.getBody().getError().intValue() == 0){
			int audioSet = res.getBody().getContent().getSys().getAbility().getOption().getMsk0().getAudioset();
			emitter.onNext(audioSet);
			emitter.onComplete();
		}else{
			EmitterUtils.onError(emitter, res.getBody().getError().intValue());
		}
	}

	private static ObservableSource systemAudioAbilityResultSource(DeviceSystemAudioResp res) throws Exception{
		return Observable.create(emitter -> systemAudioAbilityEmit(res, emitter));
	}

	private static ObservableSource summerTimeStateSource(QvDevice device, int state, DeviceApi api) throws Exception{
		return api.setSummerTimeState(DeviceRequestHelp.setSummerTime(device, state));
	}

	private static ObservableSource smartLightInfoSource(QvDevice device, int channelId, DeviceApi api) throws Exception{
		return api.getSmartLightInfo(DeviceRequestHelp.getSmartLightInfo(device, channelId));
	}

	/**
	 * Device errors are passed on raw. Each light entry is copied as name, state and num.
	 */
	private static void smartLightInfoEmit(GetSmartLightInfoResp res, ObservableEmitter emitter) throws Exception{
		GetSmartLightInfoResp.Body body = res.getBody();
		if (body.getError() == 0){
			GetSmartLightInfoResp.Content content = body.getContent();
			List<QvDeviceSmartLightInfo.LightInfo> list = new ArrayList<>(content.getRoom());
			for (GetSmartLightInfoResp.LightInfo light: content.getList()){
				list.add(new QvDeviceSmartLightInfo.LightInfo(light.getName(), light.getState(), light.getNum()));
			}

			emitter.onNext(
					new QvDeviceSmartLightInfo(content.getRoom(), content.getLightNum(), list)
			);
			emitter.onComplete();
		}else{
			EmitterUtils.onError(emitter, body.getError());
		}
	}

	private static ObservableSource smartLightInfoResultSource(GetSmartLightInfoResp res) throws Exception{
		return Observable.create(emitter -> smartLightInfoEmit(res, emitter));
	}

	private static ObservableSource shareNvrAlarmInputSource(QvDevice device, int groupId, int num, boolean isLocal, DeviceApi api) throws Exception{
		return api.getAlarmInputInfo(DeviceRequestHelp.getShareNvrAlarmInputInfo("get.alarm.alarmin",
				device, groupId, num, isLocal));
	}

	/**
	 * A channel without alarm-in data is still listed, with only its id set. Device errors are
	 * passed on raw.
	 */
	private static void shareNvrAlarmInputEmit(GetAlarmInputResp res, ObservableEmitter emitter) throws Exception{
		if (res.getBody().getError().intValue() == 0){
			GetAlarmInputResp.Content content = res.getBody().getContent();
			List<QvAlarmInputInfo> infoList = new ArrayList<>(content.getChannel().size());
			QvAlarmInputInfo alarmInputInfo;

			for (int i = 0; i < content.getChannel().size(); i++){
				alarmInputInfo = new QvAlarmInputInfo();
				// The cast is needed because the channel list is read as its elements' own type
				// here.
				GetAlarmInputResp.Channel channel = (GetAlarmInputResp.Channel) content.getChannel().get(i);
				alarmInputInfo.setId(channel.getId());
				if (channel.getAlarmin() != null) {
					alarmInputInfo.setAlarmin(new QvAlarmInputInfo.Alarmin(
							channel.getAlarmin().getEnabled(),
							channel.getAlarmin().getType(),
							channel.getAlarmin().getName()
					));
				}
				infoList.add(alarmInputInfo);
			}
			emitter.onNext(infoList);
			emitter.onComplete();
		}else{
			EmitterUtils.onError(emitter, res.getBody().getError().intValue());
		}
	}

	private static ObservableSource shareNvrAlarmInputResultSource(GetAlarmInputResp res) throws Exception{
		return Observable.create(emitter -> shareNvrAlarmInputEmit(res, emitter));
	}

	private static ObservableSource systemAbilityInfoSource(QvDevice device, DeviceApi api) throws Exception{
		return api.getSystemAbilityInfo(DeviceRequestHelp.getSystemAbilityInfo(device));
	}

	/**
	 * All the mapping is done in dealGetSystemAbilityInfoResp in the base class.
	 */
	private void systemAbilityInfoEmit(SystemAbilityInfoResp res, ObservableEmitter emitter) throws Exception{
		dealGetSystemAbilityInfoResp(emitter, res);
	}

	private ObservableSource systemAbilityInfoResultSource(SystemAbilityInfoResp res) throws Exception{
		return Observable.create(emitter -> systemAbilityInfoEmit(res, emitter));
	}

	private static ObservableSource screenFlipStateSource(QvDevice device, DeviceApi api) throws Exception{
		return api.getScreenFlipState(DeviceRequestHelp.getScreenFlipState(device));
	}

	private void screenFlipStateEmit(ScreenFlipStateGetRes res, ObservableEmitter emitter) throws Exception{
		// Mirror state comes from getScreenFlipState. The angle is set only when a non-empty
		// rotate value is present.
		if (res.getBody().getError() == 0){
			QvDeviceScreenFlipState state = new QvDeviceScreenFlipState();
			state.setState(getScreenFlipState(res.getBody().getContent().getMirror().getValue()));
			if (res.getBody().getContent().getRotate() != null){
				String rotateValue = res.getBody().getContent().getRotate().getValue();
				if (!TextUtils.isEmpty(rotateValue)){
					// r90, r180 and r270 map to their degrees. Any other non-empty value gives 0.
					switch (rotateValue){
						case "r90":
							state.setAngle(90);
							break;
						case "r180":
							state.setAngle(180);
							break;
						case "r270":
							state.setAngle(270);
							break;
						default:
							state.setAngle(0);
							break;
					}
				}
			}

			emitter.onNext(state);
			emitter.onComplete();
		}else{
			EmitterUtils.onError(emitter, res.getBody().getError());
		}
	}

	private ObservableSource screenFlipStateResultSource(ScreenFlipStateGetRes res) throws Exception{
		return Observable.create(emitter -> screenFlipStateEmit(res, emitter));
	}

	/**
	 * The request is made lazily, once per subscription, inside recordAlarmMessageEmit.
	 */
	private static ObservableSource recordAlarmMessageSource(QvDevice device, QvSearchParam f, DeviceApi api) throws Exception{
		return Observable.create(emitter -> recordAlarmMessageEmit(api, device, f, emitter));
	}

	/**
	 * This runs synchronously on the subscriber's thread through execute(). Any exception,
	 * including one from a null response body, is reported as an error.
	 */
	private static void recordAlarmMessageEmit(DeviceApi api, QvDevice device, QvSearchParam f, ObservableEmitter emitter) throws Exception{
		try {
			ResponseBody responseBody = (ResponseBody) api.getRecordAlarmInfo(DeviceRequestHelp.getRecordAlarm(device, f))
					.execute().body(); //同步直连

			QvSearchMedia searchMedia = new QvSearchMedia();
			// The stream type is defaulted on newF, not on f, so the caller's param keeps -1. A
			// stored -1 becomes 1.
			QvSearchParam newF = f.newInstance(); //本地需要存放的参数
			if (newF.streamType == -1) {
				newF.setStreamType(1);
			}
			searchMedia.setFileList(new ArrayList<>());
			searchMedia.setSearchParam(newF);

			QvResult<Integer> res = QvDeviceXmlParsing.readRecordList(device, searchMedia, responseBody.byteStream());
			if(res.retSuccess()){
				emitter.onNext(searchMedia);
				emitter.onComplete();
			}else{
				// Parse code 101 becomes -10036 and -15 becomes -10030. Any other code is passed
				// through unchanged.
				if (res.getCode() == 101){
					EmitterUtils.onError(emitter, -10036);
				}else if(res.getCode() == -15){
					EmitterUtils.onError(emitter, -10030);
				}else{
					EmitterUtils.onError(emitter, res.getCode());
				}
			}
		} catch (Exception e) {
			EmitterUtils.onError(emitter, e);
		}
	}

	private static ObservableSource recordSessionSource(QvDevice device, QvSearchParam f, DeviceApi api) throws Exception{
		return api.getRecordSession(DeviceRequestHelp.getRecordSession(device, f));
	}

	private ObservableSource recordMessageResultSource(QvDevice device, QvSearchParam f, RecordSessionRes res) throws Exception{
		return Observable.create(emitter -> recordMessageEmit(res, device, f, emitter));
	}

	/**
	 * Lists of recordings come in pages. A session id comes from the earlier session request, and
	 * pages are read with it until the device says there are no more. Results are sorted only
	 * after every page has been merged into one QvSearchMedia.
	 */
	private void recordMessageEmit(RecordSessionRes res, QvDevice device, QvSearchParam f, ObservableEmitter emitter) throws Exception{
		// Error -15 is mapped to -10030 here, before the general CGI conversion, the same as in
		// recordAlarmMessageEmit.
		if (res.getBody().getError() != 0){
			if (res.getBody().getError() == -15){
				EmitterUtils.onError(emitter, -10030);
			}else{
				EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(res.getBody().getError()));
			}
		}else{
			// A direct API is used for the page loop because each page is fetched synchronously
			// with execute() inside this emitter.
			DeviceApi api = RetrofitUtil.getDirectDeviceApi(device, false);
			QvSearchMedia searchMedia = new QvSearchMedia();
			searchMedia.setFileList(new ArrayList<>(1));
			try {
				LogUtil.d("session id: " + res.getBody().getContent().getRecord().getId());
				// fetch pages of the session until the device reports no more records
				while (true){
					// The channel is sent as f.getChNo() + 1, so local channel 0 is requested as
					// channel 1.
					ResponseBody responseBody = (ResponseBody) api.getRecordMessage(
							DeviceRequestHelp.getRecordMessage(device, f.getChNo() + 1, res.getBody().getContent().getRecord().getId()))
							.execute().body();
					// A null body ends paging and emits whatever has been gathered so far, even if
					// that is nothing.
					if (responseBody != null){

						QvResult<Integer> result = QvDeviceXmlParsing.readRecordList(device,
								searchMedia,
								responseBody.byteStream());
						if (result.retSuccess()){
							// A successful parse with result 0 means the last page has been read.
							// Any other success value requests another page.
							if (result.getResult() == 0){
								break;
							}
						}else{
							// A parse failure stops here with the raw parse code, so no partial
							// list is emitted.
							EmitterUtils.onError(emitter, result.getCode());
							return;
						}
					}else{
						break;
					}
				}
			} catch (Exception e) {
				EmitterUtils.onError(emitter, e);
				return;
			}

			long s = System.currentTimeMillis();
			sortQvMediaFile(searchMedia.getFileList());
			sortQvMediaFile(searchMedia.getMainStreamFileList());
			sortQvMediaFile(searchMedia.getSubStreamFileList());

			// The count is main plus sub stream files. For example, 12 main and 5 sub give a count
			// of 17, whatever list is exposed below.
			searchMedia.setCount(searchMedia.getMainStreamCount() + searchMedia.getSubStreamCount());
			LogUtil.d("sort time: " + (System.currentTimeMillis() - s) + "ms");
			// With stream type -1 the caller gets one list: the main stream list if it exists,
			// otherwise the sub stream list. If both are null, the merged list stays.
			if (f.getStreamType() == -1){
				if (searchMedia.getMainStreamFileList() != null){
					searchMedia.setFileList(searchMedia.getMainStreamFileList());
				}else if (searchMedia.getSubStreamFileList() != null){
					searchMedia.setFileList(searchMedia.getSubStreamFileList());
				}
			}

			emitter.onNext(searchMedia);
			emitter.onComplete();
		}
	}

	/**
	 * channelIds and durationAndType are sent as given strings. The response is mapped by
	 * dealGetDeviceRecordDay.
	 */
	private static ObservableSource recordSearchSource(QvDevice device, String channelIds, int streamType, String startTime, String durationAndType, DeviceApi api) throws Exception{
		return api.getRecordSearch(DeviceRequestHelp.getRecordSearch(device, channelIds, streamType, startTime, durationAndType));
	}

	private void recordSearchEmit(DeviceRecordDay res, ObservableEmitter emitter) throws Exception{
		dealGetDeviceRecordDay(emitter, res);
	}

	private ObservableSource recordSearchResultSource(DeviceRecordDay res) throws Exception{
		return Observable.create(emitter -> {
			recordSearchEmit(res, emitter);
		});
	}

}
